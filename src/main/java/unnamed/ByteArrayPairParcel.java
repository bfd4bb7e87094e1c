/*
 * Holds two byte arrays, compares and hashes them by content, and writes them into a parcel as
 * fields 1 and 2 inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ByteArrayPairParcel extends ParcelableBase {
    /**
     * Parcelable requires this static CREATOR to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ByteArrayPairParcel> CREATOR = new ParcelCreator((byte) 27);
    public final byte[] firstBytes;
    public final byte[] secondBytes;

    public ByteArrayPairParcel(byte[] firstBytes, byte[] secondBytes) {
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteArrayPairParcel)) {
            return false;
        }
        ByteArrayPairParcel other = (ByteArrayPairParcel) obj;
        // Arrays.equals compares contents, so separate arrays holding equal bytes make equal
        // instances. A null array equals only another null.
        return Arrays.equals(this.firstBytes, other.firstBytes) && Arrays.equals(this.secondBytes, other.secondBytes);
    }

    @Override
    public final int hashCode() {
        Object[] elements = {this.firstBytes, this.secondBytes};
        // deepHashCode hashes each array by content, which keeps hashCode consistent with equals.
        return Arrays.deepHashCode(elements);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position must be handed to finishObjectHeader so it can close the
        // object around the field writes in between.
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeByteArray(parcel, 1, this.firstBytes, false);
        ParcelWriter.writeByteArray(parcel, 2, this.secondBytes, false);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
