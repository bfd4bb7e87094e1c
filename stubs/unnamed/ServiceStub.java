// Stand-in for the Play services service stub: only the members this project calls.
package unnamed;

public final class ServiceStub {
    /** Read only to load the class; nothing hangs on the value. */
    public static final int INDEX = 0;

    private ServiceStub() {
    }
}
