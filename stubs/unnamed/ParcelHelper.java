// Stand-in for the Play services parcel helper: only the members this project calls.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    // Read by callers before they write a parcel; nothing hangs on the value.
    public static final int flags = 0;

    private ParcelHelper() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) { ParcelWriter.writeParcelable(parcel, value); }

    /** A callback stub: an IInterface is written as its binder, a binder as itself. */
    public static void writeBinder(Parcel parcel, Object callback) {
        parcel.writeStrongBinder(callback instanceof IInterface ? ((IInterface) callback).asBinder() : (IBinder) callback);
    }
}
