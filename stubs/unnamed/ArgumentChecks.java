// Stand-in for the Play services / Kotlin argument checks: only the members this project calls.
package unnamed;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static Object requireNonNull(Object value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
