/*
 * An immutable-field value type that describes a window of a byte array by offset and length.
 * Equality, hashing and printing all use the three fields together. The array itself is compared
 * by reference, not by its contents.
 */
package unnamed;

import java.util.Objects;

public final class ByteSlice extends UiStateHelpers {
    public final byte[] data;
    public final int length;
    public final int offset;

    /**
     * Stores the array reference without copying or checking it. The offset and length are not
     * checked against the array's size, so any range is accepted.
     */
    public ByteSlice(byte[] data, int offset, int length) {
        this.offset = offset;
        this.length = length;
        this.data = data;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof ByteSlice) {
            ByteSlice byteSlice = (ByteSlice) obj;
            if (this.offset == byteSlice.offset && this.length == byteSlice.length && Objects.equals(this.data, byteSlice.data)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.offset;
        return Objects.hashCode(this.data) + (((i * 31) + this.length) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        Integer offsetValue = Integer.valueOf(this.offset);
        Integer lengthValue = Integer.valueOf(this.length);
        Object[] values = {offsetValue, lengthValue, this.data};
        String[] names = "a;b;c".length() == 0 ? new String[0] : "a;b;c".split(";");
        StringBuilder sb = new StringBuilder(ByteSlice.class.getSimpleName());
        sb.append("[");
        for (int i = 0; i < names.length; i++) {
            sb.append(names[i]);
            sb.append("=");
            sb.append(values[i]);
            if (i != names.length - 1) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
