/*
 * Parcelable carrying one string that is checked by checkNotEmpty on construction. It writes a
 * constant int as field 1 and the string as field 2 inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcelable extends NoContentsParcelable {
    public static final Parcelable.Creator<StringParcelable> CREATOR = new ParcelCreator((byte) 17);

    public final String value;

    public StringParcelable(String value) {
        Preconditions.checkNotEmpty(value);
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = ParcelWriter.beginObjectHeader(20293, out);
        ParcelWriter.writeHeader(out, 1, 4);
        // Field 1 is always written as 1, whatever the string holds.
        out.writeInt(1);
        ParcelWriter.writeString(out, 2, this.value, false);
        ParcelWriter.finishObjectHeader(header, out);
    }
}
