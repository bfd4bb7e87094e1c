// Stand-in for the camera library's error thrower: only the members this project calls.
package unnamed;

public final class ErrorUtil {
    private ErrorUtil() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
