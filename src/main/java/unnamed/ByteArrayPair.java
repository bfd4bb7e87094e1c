/*
 * Holds two byte arrays as a pair with value-style equals, hashCode and toString. Arrays are
 * compared and hashed by reference, not by content, so two pairs built from distinct arrays with
 * equal bytes are unequal and may hash differently.
 */
package unnamed;

import java.util.Objects;

public final class ByteArrayPair extends UiStateHelpers {
    public final byte[] first;
    public final byte[] second;

    public ByteArrayPair(byte[] byArray, byte[] byArray2) {
        this.first = byArray;
        this.second = byArray2;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof ByteArrayPair) {
            ByteArrayPair other = (ByteArrayPair) object;
            if (Objects.equals(this.first, other.first) && Objects.equals(this.second, other.second)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        byte[] byArray = this.first;
        // Computes 31 * hash(first) + hash(second), where a null array counts as 0.
        int n = Objects.hashCode(byArray) * 31;
        byArray = this.second;
        int n2 = Objects.hashCode(byArray);
        return n2 + n;
    }

    @Override
    public final String toString() {
        Object[] objectArray = new Object[2];
        int n = 0;
        objectArray[0] = this.first;
        objectArray[1] = this.second;
        String[] names;
        if ("a;b".length() == 0) {
            names = new String[0];
        } else {
            // Yields the field names a and b, so the output reads ByteArrayPair[a=..., b=...],
            // with each array printed in Object.toString form.
            names = "a;b".split(";");
        }
        StringBuilder builder = new StringBuilder(ByteArrayPair.class.getSimpleName());
        builder.append("[");
        for (; n < names.length; n++) {
            builder.append(names[n]);
            builder.append("=");
            builder.append(objectArray[n]);
            if (n != names.length - 1) {
                builder.append(", ");
            }
        }
        return builder.append("]").toString();
    }
}
