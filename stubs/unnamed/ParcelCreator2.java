// Stand-in for the Play services and ML Kit parcelable helpers: only the members this project calls.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of the parcelables the code tags by kind (5 ParcelableSettings, 7 GaugeParcel, 8 ItemListParcel, 9 ParcelableStyle, 10 FaceParcel). These travel only
 * to and from Play services, which this host does not have, so none is ever read back.
 */
public final class ParcelCreator2 implements Parcelable.Creator {
    public final byte kind;

    public ParcelCreator2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        throw new UnsupportedOperationException("no Play services parcel is read on this host");
    }

    @Override
    public final Object[] newArray(int size) {
        return new Parcelable[size];
    }
}
