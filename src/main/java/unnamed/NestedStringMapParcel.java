/*
 * Two-level string-keyed map built from a list of StringMapEntry items, each carrying
 * StringMapPair items, and written back to a parcel in that same list form. After building, the
 * constructor points each inner value's owner at this instance, so every inner value must be a
 * MappedField. toString prints each outer key followed by its indented inner keys and values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class NestedStringMapParcel extends ParcelableBase {
    public static final Parcelable.Creator<NestedStringMapParcel> CREATOR = new ParcelCreator((byte) 0);
    public final int version;
    public final HashMap entries;
    public final String label;

    public NestedStringMapParcel(int version, String label, ArrayList list) {
        this.version = version;
        // A repeated key replaces the earlier one at either level. For example, two entries keyed
        // "a" keep only the second entry's inner map.
        HashMap<Object, Object> outer = new HashMap<>();
        int size = list.size();
        for (int index = 0; index < size; ++index) {
            StringMapEntry item = (StringMapEntry) list.get(index);
            String key = item.key;
            ArrayList innerList = item.values;
            HashMap<Object, Object> inner = new HashMap<>();
            // The inner list is checked through NullChecks before its size is read.
            NullChecks.requireNonNull(innerList);
            int innerSize = innerList.size();
            for (int innerIndex = 0; innerIndex < innerSize; ++innerIndex) {
                StringMapPair pair = (StringMapPair) innerList.get(innerIndex);
                inner.put(pair.key, pair.value);
            }
            outer.put(key, inner);
        }
        this.entries = outer;
        // The label is checked only after the map is built, so a null label fails construction
        // after the list has already been read.
        NullChecks.requireNonNull(label);
        this.label = label;
        HashMap entries = this.entries;
        // Back-link pass. Each inner value is cast to MappedField, so a pair holding another type
        // throws ClassCastException, and a null value throws NullPointerException on the owner
        // assignment.
        for (String key : (Set<String>) entries.keySet()) {
            Map inner = (Map) entries.get(key);
            Iterator iterator = inner.keySet().iterator();
            while (iterator.hasNext()) {
                MappedField entry = (MappedField) inner.get((String) iterator.next());
                entry.owner = this;
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        HashMap entries = this.entries;
        for (String key : (Set<String>) entries.keySet()) {
            builder.append(key);
            builder.append(":\n");
            Map map = (Map) entries.get(key);
            for (String innerKey : (Set<String>) map.keySet()) {
                // Inner keys are indented two spaces under their outer key, each followed by ": "
                // and its value's string form.
                builder.append("  ");
                builder.append(innerKey);
                builder.append(": ");
                builder.append(map.get(innerKey));
            }
        }
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        // Field 1 gets a header declaring 4 bytes, followed by the raw int version.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        // The map is converted back into StringMapEntry items, matching the list form the
        // constructor consumes. Their order follows HashMap iteration rather than the original
        // list order.
        ArrayList entriesList = new ArrayList<>();
        HashMap entries = this.entries;
        for (String key : (Set<String>) entries.keySet()) {
            entriesList.add(new StringMapEntry(key, (Map) entries.get(key)));
        }
        ParcelWriter.writeTypedList(parcel, 2, entriesList, false);
        // The label is written as field 3, after the entry list in field 2.
        ParcelWriter.writeString(parcel, 3, this.label, false);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
