/*
 * Immutable parcelable value made of one int and two shorts, with equality and hashing over all
 * three fields. writeToParcel writes a framed object holding fields 1 to 3, each as a 4-byte int.
 * CREATOR is the shared ParcelCreator selected by 21, so reading back goes through that class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ShortTriple extends NoContentsParcelable {
    public static final Parcelable.Creator<ShortTriple> CREATOR = new ParcelCreator((byte) 21);
    public final int major;
    public final short minor;
    public final short patch;

    public ShortTriple(int major, short minor, short patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ShortTriple)) {
            return false;
        }
        ShortTriple shortTriple = (ShortTriple) obj;
        return this.major == shortTriple.major && this.minor == shortTriple.minor && this.patch == shortTriple.patch;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.major), Short.valueOf(this.minor), Short.valueOf(this.patch)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns a position that finishObjectHeader needs to complete the
        // frame. Every field write must therefore sit between these two calls.
        int header = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.major);
        ParcelWriter.writeHeader(parcel, 2, 4);
        // The shorts are widened to int so that each field matches the 4-byte size declared by its
        // writeHeader call.
        parcel.writeInt(this.minor);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.patch);
        ParcelWriter.finishObjectHeader(header, parcel);
    }
}
