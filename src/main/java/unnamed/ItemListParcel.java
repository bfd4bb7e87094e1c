/*
 * Carries an int code and a list of items across a Parcel as two numbered fields inside one object
 * header; CREATOR handles the reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ItemListParcel extends NoContentsParcelable {
    public static final Parcelable.Creator<ItemListParcel> CREATOR = new ParcelCreator2((byte) 8);
    public final int code;
    public final List items;

    public ItemListParcel(int code, ArrayList list) {
        this.code = code;
        items = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here goes back to finishObjectHeader after the last field, so every
        // field write must stay between these two calls.
        int k = ParcelWriter.beginObjectHeader(20293, parcel);
        // Field 1 is declared with size 4 to match the single int written next.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(code);
        ParcelWriter.writeTypedList(parcel, 2, items, false);
        ParcelWriter.finishObjectHeader(k, parcel);
    }
}
