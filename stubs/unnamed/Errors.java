// Stand-in for the library's error throwers: only the members this project calls.
package unnamed;

public final class Errors {
    private Errors() {
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
