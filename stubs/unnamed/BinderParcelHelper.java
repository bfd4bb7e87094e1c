// Stand-in for the Play services binder parcel helper: only the members this project calls.
package unnamed;

public final class BinderParcelHelper {
    /** Read only to load the class; nothing hangs on the value. */
    public static final int flag = 0;

    private BinderParcelHelper() {
    }
}
