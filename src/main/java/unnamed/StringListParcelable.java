/*
 * Parcelable list whose equality ignores order and duplicates. Two instances are equal when each
 * list contains every element of the other, or when both lists are null. hashCode hashes a HashSet
 * of the items, so instances that compare equal produce the same hash. writeToParcel writes the
 * list as field 1 inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class StringListParcelable extends NoContentsParcelable {
    public final List items;

    public static final Parcelable.Creator<StringListParcelable> CREATOR = new ParcelCreator((byte) 18);

    public StringListParcelable(ArrayList items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringListParcelable)) {
            return false;
        }
        StringListParcelable other = (StringListParcelable) obj;
        List thisList = this.items;
        List otherList = other.items;

        if (thisList == null && otherList == null) {
            return true;
        }
        if (thisList == null || otherList == null) {
            return false;
        }
        // Example: [a, b, b] equals [b, a], since each list contains all elements of the other.
        return thisList.containsAll(otherList) && otherList.containsAll(thisList);
    }

    @Override
    public final int hashCode() {
        HashSet set = new HashSet(this.items);
        Object[] hashContainer = {set};
        // Arrays.hashCode of a one-element array gives 31 plus the set's hash, which depends only
        // on the distinct items.
        return Arrays.hashCode(hashContainer);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int startHeader = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeList(parcel, 1, this.items, false);
        // Closes the header opened above using its returned start position. Fields must be written
        // between these two calls.
        ParcelWriter.finishObjectHeader(startHeader, parcel);
    }
}
