/*
 * Holds one face's detection values: a tracking id, a bounding rect, two head angles, two eye-open
 * probabilities, a smile probability, two eye scores, and contour and landmark lists.
 * writeToParcel flattens these into a Parcel as one tagged object with field ids 1 to 11,
 * following constructor order.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class FaceParcel extends NoContentsParcelable {
    public static final Parcelable.Creator<FaceParcel> CREATOR = new ParcelCreator2((byte) 10);
    public final List contours;
    public final float headEulerAngleY;
    public final float headEulerAngleZ;
    public final Rect bounds;
    public final float smilingProb;
    public final List landmarks;
    public final int trackingId;
    public final float rightEyeOpenProb;
    public final float leftEyeOpenProb;
    public final float leftEyeScore;
    public final float rightEyeScore;

    /**
     * The float arguments map in order to the head Y and Z angles, the left and right eye-open
     * probabilities, the smile probability, then the left and right eye scores. arrayList becomes
     * contours and arrayList2 becomes landmarks.
     */
    public FaceParcel(int i, Rect rect, float f, float f2, float f3, float f4, float f5, float f6, float f7, ArrayList arrayList, ArrayList arrayList2) {
        this.trackingId = i;
        this.bounds = rect;
        this.headEulerAngleY = f;
        this.headEulerAngleZ = f2;
        this.leftEyeOpenProb = f3;
        this.rightEyeOpenProb = f4;
        this.smilingProb = f5;
        this.leftEyeScore = f6;
        this.rightEyeScore = f7;
        this.contours = arrayList;
        this.landmarks = arrayList2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // This opens an object header whose length finishObjectHeader fills in at the end, so
        // every field must be written between these two calls.
        int beginHeader = ParcelWriter.beginObjectHeader(20293, parcel);
        // Each primitive gets its own header, carrying the field id and a size of 4 bytes, just
        // before its value.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.trackingId);
        ParcelWriter.writeParcelable(parcel, 2, this.bounds, i, false);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeFloat(this.headEulerAngleY);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeFloat(this.headEulerAngleZ);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeFloat(this.leftEyeOpenProb);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeFloat(this.rightEyeOpenProb);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeFloat(this.smilingProb);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeFloat(this.leftEyeScore);
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeFloat(this.rightEyeScore);
        // The two lists go last, as typed lists under ids 10 and 11.
        ParcelWriter.writeTypedList(parcel, 10, this.contours, false);
        ParcelWriter.writeTypedList(parcel, 11, this.landmarks, false);
        ParcelWriter.finishObjectHeader(beginHeader, parcel);
    }
}
