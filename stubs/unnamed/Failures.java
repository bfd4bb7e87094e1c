// Stand-in for the Kotlin runtime's failure helpers: only the members this project calls.
package unnamed;

public abstract class Failures {
    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failNull(String message) {
        throw new NullPointerException(message);
    }

    public static void raise() {
        throw new IllegalStateException();
    }
}
