// Stand-in for Guava's Objects.equal: only the members this project calls.
package unnamed;

public final class ValueEquality {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
