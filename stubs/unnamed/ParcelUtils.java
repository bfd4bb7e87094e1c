// Stand-in for the Play services parcel helper: only the members this project calls.
package unnamed;

public final class ParcelUtils {
    /** Read only to load the class; nothing hangs on the value. */
    public static final int value = 0;

    private ParcelUtils() {
    }
}
