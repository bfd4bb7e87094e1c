/*
 * Holds a region's title, bounds, two span lists, description and two scale factors. writeToParcel
 * writes them as seven numbered fields inside one object header. The static CREATOR is a shared
 * ParcelCreator built with selector 8.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableRegion extends NoContentsParcelable {
    public static final Parcelable.Creator<ParcelableRegion> CREATOR = new ParcelCreator((byte) 8);
    public final String title;
    public final Rect bounds;
    public final List firstSpans;
    public final String description;
    public final List spans;
    public final float scaleX;
    public final float scaleY;

    /**
     * The two floats come first in the argument list, yet they are written last, as fields 6 and
     * 7.
     */
    public ParcelableRegion(float f, float f2, Rect rect, String str, String str2, List list, List list2) {
        this.title = str;
        this.bounds = rect;
        this.firstSpans = list;
        this.description = str2;
        this.spans = list2;
        this.scaleX = f;
        this.scaleY = f2;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position goes back to finishObjectHeader once all fields are written.
        // Every field write must therefore happen between these two calls.
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.title, false);
        ParcelWriter.writeParcelable(parcel, 2, this.bounds, i, false);
        ParcelWriter.writeTypedList(parcel, 3, this.firstSpans, false);
        ParcelWriter.writeString(parcel, 4, this.description, false);
        ParcelWriter.writeTypedList(parcel, 5, this.spans, false);
        // Floats are written raw, each after a header for its field number that declares 4 bytes.
        // That size must match the float's width, or readers will misalign the following fields.
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeFloat(this.scaleX);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeFloat(this.scaleY);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
