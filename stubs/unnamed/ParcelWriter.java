// Stand-in for the Play services safe-parcel writer: only the members this project calls.
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes safe-parcel fields: each field is an int header (id in the low 16 bits, byte size in the
 * high 16, or 0xFFFF there and the size in a second int), then its data. An object is field id
 * 20293 whose size is filled in once its fields are written.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Writes a header whose size is filled in later; returns where the data starts. */
    public static int beginObjectHeader(int id, Parcel parcel) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the size of the field begun at start. */
    public static void finishObjectHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Header of a field of known size; the caller writes the data after it. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | (size << 16));
        }
    }

    /** A null value is written as an empty field when writeNull is set, else left out. */
    private static boolean writtenAsNull(Parcel parcel, int id, Object value, boolean writeNull) {
        if (value != null) {
            return false;
        }
        if (writeNull) {
            writeHeader(parcel, id, 0);
        }
        return true;
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (writtenAsNull(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginObjectHeader(id, parcel);
        parcel.writeString(value);
        finishObjectHeader(start, parcel);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (writtenAsNull(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginObjectHeader(id, parcel);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(start, parcel);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (writtenAsNull(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginObjectHeader(id, parcel);
        parcel.writeByteArray(value);
        finishObjectHeader(start, parcel);
    }

    public static void writeIntArray(Parcel parcel, int id, int[] value, boolean writeNull) {
        if (writtenAsNull(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginObjectHeader(id, parcel);
        parcel.writeIntArray(value);
        finishObjectHeader(start, parcel);
    }

    public static void writeList(Parcel parcel, int id, List value, boolean writeNull) {
        if (writtenAsNull(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginObjectHeader(id, parcel);
        parcel.writeList(value);
        finishObjectHeader(start, parcel);
    }

    /** A count, then each element as 0 for null, or its byte size and its fields. */
    public static void writeTypedList(Parcel parcel, int id, List value, boolean writeNull) {
        if (writtenAsNull(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginObjectHeader(id, parcel);
        parcel.writeInt(value.size());
        for (Object item : value) {
            writeTypedItem(parcel, (Parcelable) item, 0);
        }
        finishObjectHeader(start, parcel);
    }

    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] value, int flags) {
        // A null array is always left out, whereas SafeParcelWriter's writeTypedArray takes a
        // writeNull flag and can write an empty field for it instead.
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(id, parcel);
        parcel.writeInt(value.length);
        for (Parcelable item : value) {
            writeTypedItem(parcel, item, flags);
        }
        finishObjectHeader(start, parcel);
    }

    private static void writeTypedItem(Parcel parcel, Parcelable item, int flags) {
        if (item == null) {
            parcel.writeInt(0);
            return;
        }
        int sizeAt = parcel.dataPosition();
        parcel.writeInt(1);
        int start = parcel.dataPosition();
        item.writeToParcel(parcel, flags);
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizeAt);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A binder argument: the callback's binder, or null. */
    public static void writeCallback(Parcel parcel, IInterface callback) {
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }

    /** An optional parcelable argument: 0 for null, else 1 and its fields. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
