// Stand-in for the Play services parcel helper: only the members this project calls.
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    // Read by callers before they write a parcel; nothing hangs on the value.
    public static final int flags = 0;
    public static final int FLAGS = 0;

    private ParcelHelper() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) { ParcelWriter.writeParcelable(parcel, value); }

    public static void writeTyped(Parcel parcel, Parcelable value) { ParcelWriter.writeParcelable(parcel, value); }

    public static void writeMetadata(Parcel parcel, Parcelable metadata) { ParcelWriter.writeParcelable(parcel, metadata); }

    public static void writeBinder(Parcel parcel, IInterface callback) { ParcelWriter.writeStrongInterface(parcel, callback); }
}
