/*
 * Parcelable pair of a name and a count, written as a string then an int; the creator shared under
 * tag 5 builds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemCount implements Parcelable {
    public static final Parcelable.Creator<ItemCount> CREATOR = new SharedParcelCreator((byte) 5);
    public String name;
    public int count;

    public ItemCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flagsParcel) {
        parcel.writeString(this.name);
        parcel.writeInt(this.count);
    }

    /**
     * Leaves name null and count zero.
     */
    public ItemCount() {
    }
}
