// Stand-in for the Kotlin string and hash helpers: only the members this project calls.
package unnamed;

public final class StringHelpers {
    private StringHelpers() {
    }

    /** The text with leading and trailing white space removed. */
    public static String normalize(String text) {
        return text.trim();
    }
}
