/*
 * Holds a present value: get returns it and isPresent is always true. Equality and hashing defer
 * to the held value, so two instances holding equal values are equal.
 */
package unnamed;

/**
 * An {@link OverrideSource} that holds a value.
 */
public final class Present extends OverrideSource {
    public final Object value;

    public Present(Object value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Present) {
            Present other = (Present) object;
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is a fixed offset plus the value's hash. A null value makes equals, hashCode
        // and toString throw NullPointerException.
        return 0x598df91c + value.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.concat("Optional.of(", value.toString(), ")");
    }
}
