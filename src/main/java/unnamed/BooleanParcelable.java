/*
 * Wraps a single boolean as a Parcelable. It compares and hashes by that flag, and writes it as
 * field 1 inside an object header that the ParcelWriter helpers open and close.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable extends NoContentsParcelable {
    public static final Parcelable.Creator<BooleanParcelable> CREATOR;
    public final boolean enabled;

    public BooleanParcelable(boolean means) {
        super();
        this.enabled = means;
    }

    @Override
    public final boolean equals(Object other) {
        // There is no identity shortcut, so any BooleanParcelable with the same flag is equal,
        // including one from another process.
        if (!(other instanceof BooleanParcelable)) {
            return false;
        }
        return this.enabled == ((BooleanParcelable)other).enabled;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.enabled});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The marker returned here must be passed to finishObjectHeader after every field is
        // written, so the header can be completed around the field data.
        int marker = ParcelWriter.beginObjectHeader(20293, dest);
        // Field 1: a 4-byte boolean.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.finishObjectHeader(marker, dest);
    }

    static {
        // CREATOR is a shared ParcelCreator chosen by its byte argument, not a creator written for
        // this class.
        CREATOR = new ParcelCreator((byte)25);
    }
}
