/*
 * Holds six immutable values and writes them to a Parcel as one header-delimited object; CREATOR
 * is a ParcelCreator2 in mode 9.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStyle extends NoContentsParcelable {

  public static final Parcelable.Creator<ParcelableStyle> CREATOR = new ParcelCreator2((byte) 9);
  public final int startValue;
  public final int endValue;
  public final int stepCount;
  public final int duration;
  public final boolean reversed;
  public final float scale;

  public ParcelableStyle(int startValue, int endValue, int stepCount, int duration, boolean reversed, float scale) {
    this.startValue = startValue;
    this.endValue = endValue;
    this.stepCount = stepCount;
    this.duration = duration;
    this.reversed = reversed;
    this.scale = scale;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // The returned position goes to finishObjectHeader after all the fields, which closes the
    // object around them.
    int beginHeader = ParcelWriter.beginObjectHeader(20293, parcel);
    // Each value gets a header with its field id, 1 to 6, and a size of 4, which fits the int or
    // float written next.
    ParcelWriter.writeHeader(parcel, 1, 4);
    parcel.writeInt(this.startValue);
    ParcelWriter.writeHeader(parcel, 2, 4);
    parcel.writeInt(this.endValue);
    ParcelWriter.writeHeader(parcel, 3, 4);
    parcel.writeInt(this.stepCount);
    ParcelWriter.writeHeader(parcel, 4, 4);
    parcel.writeInt(this.duration);
    ParcelWriter.writeHeader(parcel, 5, 4);
    // The boolean is written as an int, 1 or 0.
    parcel.writeInt(this.reversed ? 1 : 0);
    ParcelWriter.writeHeader(parcel, 6, 4);
    parcel.writeFloat(this.scale);
    ParcelWriter.finishObjectHeader(beginHeader, parcel);
  }
}
