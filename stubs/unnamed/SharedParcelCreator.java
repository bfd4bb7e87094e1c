// Stand-in for the shared Parcelable creator of small parcels, picked by tag: only the members this project calls.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SharedParcelCreator implements Parcelable.Creator {
    public final byte tag;

    public SharedParcelCreator(byte tag) {
        this.tag = tag;
    }

    // Tag 5 reads an ItemCount in the order writeToParcel wrote it.
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ItemCount(parcel.readString(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(int size) {
        return new ItemCount[size];
    }
}
