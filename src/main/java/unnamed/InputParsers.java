/*
 * Both methods treat null and whitespace-only text as absent. Any parse failure is rethrown with
 * the same user-facing message, and the original message is dropped.
 */
package unnamed;

/** The log form's number fields: blank is allowed, anything else must parse, or "Check this value." is thrown. */
public final class InputParsers {
    private InputParsers() {
    }

    public static Integer parseOptionalInt(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        try {
            // Trimmed first, so " 12 " gives 12, while "12.5" or a number beyond int range throws.
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            throw new NumberFormatException("Check this value.");
        }
    }

    /** The extra value, which may have decimals (a comma counts as the point). */
    public static void checkOptionalNumber(String text) {
        if (text == null || text.trim().isEmpty()) return;
        try {
            // Validation only: the parsed value is discarded.
            Double.parseDouble(TimeFormat.normalize(text));
        } catch (NumberFormatException e) {
            throw new NumberFormatException("Check this value.");
        }
    }
}
