// Stand-in for the Kotlin runtime's enum-lookup throw helpers (R8 merged them here): only the members this project calls.
package unnamed;

public final class CategoricalDrawable {
    private CategoricalDrawable() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failNull(String message) {
        throw new NullPointerException(message);
    }
}
