/*
 * Immutable number that is compared, hashed and printed by its double value, with a percent sign
 * appended in text; for example, 12.5 prints as 12.5%.
 */
package unnamed;

public final class Percentage implements Comparable {
    public final double value;

    public Percentage(double value) {
        this.value = value;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Percentage other = (Percentage) obj;
        other.getClass();
        // Double.compare orders NaN above every other value and -0.0 below 0.0.
        return Double.compare(this.value, other.value);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Percentage)) {
            return false;
        }
        double otherValue = ((Percentage) obj).value;
        // Uses ==, so 0.0 equals -0.0, and a NaN value never equals a different Percentage object.
        return this.value == otherValue;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.value + "%";
    }
}
