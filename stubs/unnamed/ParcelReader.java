// Stand-in for the Play services parcel reader: only the members this project calls.
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class ParcelReader {
    /** Read only to load the class; nothing hangs on the value. */
    public static final int MARKER = 0;

    private ParcelReader() {
    }

    /** A reply must be read to its end. */
    public static void enforceNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
    }
}
