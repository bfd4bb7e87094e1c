// Stand-in for the logging library's literal-argument formatting: only the members this project calls.
package unnamed;

public final class ArgFormatter {
    private ArgFormatter() {
    }

    /** The argument's text; a toString that throws is reported in its place. */
    public static String format(Object literal) {
        if (literal == null) return "null";
        try {
            return literal.toString();
        } catch (RuntimeException e) {
            return "{" + literal.getClass().getName() + "@" + System.identityHashCode(literal) + ": " + e + "}";
        }
    }
}
