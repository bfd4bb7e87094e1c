/*
 * Parcelable holding a count and a list. The count is written as field 1 and the list as field 2,
 * between an object header that is begun before them and finished after them. CREATOR rebuilds
 * instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ItemListParcelable extends NoContentsParcelable {
    public final int count;

    public List items;

    public ItemListParcelable(int count, List items) {
        this.count = count;
        this.items = items;
    }

    public static final Parcelable.Creator<ItemListParcelable> CREATOR = new ListParcelCreator((byte) 17);

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here is what finishObjectHeader needs, so every field write must
        // happen between these two calls.
        int header = ParcelWriter.beginObjectHeader(20293, out);
        // Field 1 is declared with a length of 4 to match the single int written next.
        ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(this.count);
        ParcelWriter.writeList(out, 2, this.items, false);
        ParcelWriter.finishObjectHeader(header, out);
    }

}
