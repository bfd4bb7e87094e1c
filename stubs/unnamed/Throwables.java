// Stand-in for the Kotlin runtime's addSuppressed: only the members this project calls.
package unnamed;

public final class Throwables {
    private Throwables() {
    }

    public static void addSuppressedException(Throwable target, Throwable suppressed) {
        if (target != suppressed) target.addSuppressed(suppressed);
    }
}
