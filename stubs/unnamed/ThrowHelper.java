// Stand-in for the coordinator layout's error thrower: only the members this project calls.
package unnamed;

public final class ThrowHelper {
    private ThrowHelper() {
    }

    public static void fail(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
