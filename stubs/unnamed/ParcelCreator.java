// Stand-in for the Play services and ML Kit parcelable helpers: only the members this project calls.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of the parcelables the code tags by kind (0 NestedStringMapParcel, 5 ParcelableTuple,
 * 6 ScreenRegion, 7 TextBlockParcel, 8 ParcelableRegion, 17 StringParcelable, 18
 * StringListParcelable, 21 ShortTriple, 25 BooleanParcelable, 26 PointArrayParcelable, 27
 * ByteArrayPairParcel). These travel only to and from Play services, which this host does not
 * have, so none is ever read back.
 */
public class ParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public ParcelCreator(byte kind) {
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
