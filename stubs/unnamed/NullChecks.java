// Stand-in for Play services' null checks: only the members this project calls.
package unnamed;

public final class NullChecks {
    private NullChecks() {
    }

    public static Object requireNonNull(Object value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
