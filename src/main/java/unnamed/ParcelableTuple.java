/*
 * Immutable holder of four ints and a long that writes itself to a Parcel as one tagged object.
 * Each field is preceded by a header carrying its id (1 to 5) and its size in bytes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableTuple extends ParcelableBase {
   public static final Parcelable.Creator<ParcelableTuple> CREATOR = new ParcelCreator((byte) 5);
   public final int first;
   public final int second;
   public final int third;
   public final int fourth;
   public final long fifth;

   public ParcelableTuple(int first, int second, int third, int fourth, long fifth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The returned start position is handed to finishObjectHeader so the object's header can be
      // completed after all fields are written.
      int start = ParcelWriter.beginObjectHeader(20293, parcel);
      ParcelWriter.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.first);
      ParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.second);
      ParcelWriter.writeHeader(parcel, 3, 4);
      parcel.writeInt(this.third);
      ParcelWriter.writeHeader(parcel, 4, 4);
      parcel.writeInt(this.fourth);
      // Field 5 is a long, so its header declares 8 bytes instead of the 4 used for the int
      // fields.
      ParcelWriter.writeHeader(parcel, 5, 8);
      parcel.writeLong(this.fifth);
      ParcelWriter.finishObjectHeader(start, parcel);
   }
}
