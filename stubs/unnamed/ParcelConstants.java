// Stand-in for the Play services parcel constants: only the members this project calls.
package unnamed;

public final class ParcelConstants {
    /** Read only to load the class; nothing hangs on the value. */
    public static final int FLAGS = 0;

    private ParcelConstants() {
    }
}
