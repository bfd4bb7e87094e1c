/*
 * Parcelable value for a block of text with its bounding box, lines, language tag, two float
 * offsets and tags. writeToParcel writes each field under a numbered field id, 1 to 7, inside one
 * object header, and CREATOR is a ParcelCreator with variant 7. Any reader must use the same ids
 * for the same fields.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class TextBlockParcel extends NoContentsParcelable {
    public static final Parcelable.Creator<TextBlockParcel> CREATOR =
            new ParcelCreator((byte) 7);

    public final String text;
    public final Rect boundingBox;
    public final List lines;
    public final String languageTag;
    public final float xOffset;
    public final float yOffset;
    public final List tags;

    /**
     * The parameters come in a different order from the fields: offsets first, then box, text,
     * language, lines and tags.
     */
    public TextBlockParcel(
            float xOffset,
            float yOffset,
            Rect boundingBox,
            String text,
            String languageTag, List lines, List tags) {
        this.text = text;
        this.boundingBox = boundingBox;
        this.lines = lines;
        this.languageTag = languageTag;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.tags = tags;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position is passed to finishObjectHeader at the end, closing the header
        // around all seven fields.
        int i = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeString(dest, 1, this.text, false);
        ParcelWriter.writeParcelable(dest, 2, this.boundingBox, flags, false);
        ParcelWriter.writeTypedList(dest, 3, this.lines, false);
        ParcelWriter.writeString(dest, 4, this.languageTag, false);
        float value = this.xOffset;
        // Each float is written as a header with its field id and size 4, a float's byte width,
        // followed by the raw value.
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeFloat(value);
        value = this.yOffset;
        ParcelWriter.writeHeader(dest, 6, 4);
        dest.writeFloat(value);
        ParcelWriter.writeTypedList(dest, 7, this.tags, false);
        ParcelWriter.finishObjectHeader(i, dest);
    }
}
