// Stand-in for the billing library's static holder: only the members this project calls.
package unnamed;

public final class BillingStatics {
    /** Read only to load the class; nothing hangs on the value. */
    public static final int LOADED = 0;

    private BillingStatics() {
    }
}
