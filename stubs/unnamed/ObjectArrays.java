// Stand-in for the Kotlin array helpers (ArraysKt): only the members this project calls.
package unnamed;

public final class ObjectArrays {
    // Copies source[start, end) into destination from destOffset on, and returns destination.
    public static Object[] copyInto(Object[] source, Object[] destination, int destOffset, int start, int end) {
        System.arraycopy(source, start, destination, destOffset, end - start);
        return destination;
    }
}
