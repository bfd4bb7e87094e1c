/*
 * A Parcelable that holds a PointF array and an int type. It writes them in a header-delimited
 * layout: field 2 holds the typed point array and field 3 the int. The object header is opened
 * first, and its size is filled in by finishObjectHeader at the end.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

public final class PointArrayParcelable extends NoContentsParcelable {

    public static final Parcelable.Creator<PointArrayParcelable> CREATOR = new ParcelCreator((byte) 26);

    public final PointF[] points;
    public final int type;

    public PointArrayParcelable(PointF[] points, int i) {
        this.points = points;
        this.type = i;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeTypedArray(parcel, 2, this.points, i);
        // The header for field 3 declares 4 bytes, the width of the int written next.
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.type);
        ParcelWriter.finishObjectHeader(headerPosition, parcel);
    }
}
