/*
 * Immutable wrapper for one double that orders values by Double.compare and bases equality and
 * hash on the stored value. compareTo expects another DoubleValue and fails with a
 * ClassCastException for any other type.
 */
package unnamed;

public final class DoubleValue implements Comparable {
    public final double value;

    public DoubleValue(double value) {
        this.value = value;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object o) {
        DoubleValue doubleValue = (DoubleValue) o;
        // Forces a NullPointerException here when o is null, before the value is read.
        doubleValue.getClass();
        return Double.compare(this.value, doubleValue.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleValue)) {
            return false;
        }
        double d = ((DoubleValue) obj).value;
        return this.value == d;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return this.value + "";
    }
}
