/*
 * Parcelable value made of an index, two floats and a flags int; ParcelCreator2 kind 7 is its
 * creator. writeToParcel emits each field behind a numbered header, with ids 1 to 4 in declaration
 * order, all framed by a begin and finish object header pair.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GaugeParcel
        extends NoContentsParcelable
{
    public static final Parcelable.Creator<GaugeParcel> CREATOR = new ParcelCreator2((byte) 7);
    public final int index;
    public final float scale;
    public final float offset;
    public final int flags;

    public GaugeParcel(int index, float scale, float offset, int flags)
    {
        this.index = index;
        this.scale = scale;
        this.offset = offset;
        this.flags = flags;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        // The value returned here must be passed to finishObjectHeader after the last field is
        // written.
        int start = ParcelWriter.beginObjectHeader(20293, out);
        ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(index);
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeFloat(scale);
        ParcelWriter.writeHeader(out, 3, 4);
        out.writeFloat(offset);
        ParcelWriter.writeHeader(out, 4, 4);
        // this.flags is written, not the flags parameter, which carries the caller's parcel flags.
        out.writeInt(this.flags);
        ParcelWriter.finishObjectHeader(start, out);
    }
}
