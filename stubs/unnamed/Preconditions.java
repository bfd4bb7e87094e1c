// Stand-in for Guava / Play services Preconditions: only the members this project calls.
package unnamed;

public final class Preconditions {
    private Preconditions() {
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    public static int checkElementIndex(int index, int size) {
        // A negative index gets this same message here, where Guava says the index must not be
        // negative.
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        return index;
    }

    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) throw new IndexOutOfBoundsException("index (" + index + ") must not be greater than size (" + size + ")");
        return index;
    }

    public static void checkRangeIndex(int start, int end, int size) {
        if (start < 0 || end < start || end > size) throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
    }
}
