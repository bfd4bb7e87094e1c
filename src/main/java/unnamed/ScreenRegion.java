/*
 * Carries one text region, meaning its text, bounding Rect, language and its line and word lists,
 * and writes them into a Parcel under field ids 1 to 5. Instances are rebuilt from a Parcel
 * through the shared ParcelCreator built with tag 6.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ScreenRegion extends NoContentsParcelable {
    public static final Parcelable.Creator<ScreenRegion> CREATOR = new ParcelCreator((byte) 6);

    public final String text;
    public final Rect bounds;
    public final List lines;
    public final String language;
    public final List words;

    public ScreenRegion(String text, Rect bounds, List lines, String language, List words) {
        this.text = text;
        this.bounds = bounds;
        this.lines = lines;
        this.language = language;
        this.words = words;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Every field write must sit between this call and finishObjectHeader, which closes the
        // header begun here.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.text, false);
        // The caller's flags i are passed on to the Rect's own parcel write.
        ParcelWriter.writeParcelable(parcel, 2, this.bounds, i, false);
        ParcelWriter.writeList(parcel, 3, this.lines, false);
        ParcelWriter.writeString(parcel, 4, this.language, false);
        ParcelWriter.writeList(parcel, 5, this.words, false);
        ParcelWriter.finishObjectHeader(beginObjectHeader, parcel);
    }
}
