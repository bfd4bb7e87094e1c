/*
 * Puts a blank check in front of TimeFormat.isValidAmount, and that check is what makes a blank
 * amount fail.
 */
package unnamed;

/** A Tap Action's set amount: unlike a log's amount, it may not be left blank. */
public final class InputValidation {
    private InputValidation() {
    }

    /** A number not below zero; a blank is refused. */
    public static boolean isValidAmount(String s) {
        return !TimeFormat.blank(s) && TimeFormat.isValidAmount(s);
    }
}
