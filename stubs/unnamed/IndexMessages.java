// Stand-in for Guava's Preconditions position-index message: only the members this project calls.
package unnamed;

public final class IndexMessages {
    public static String positionMessage(String desc, int index, int size) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
