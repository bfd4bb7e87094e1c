/*
 * Immutable pair read by WriteResultRunnable: code 1 counts as success, and for every other code
 * its message is shown.
 */
package unnamed;

// The outcome of writing a tag: code 1 verified; 2 read-only, 3 too small, 4 not NDEF, 5 tag moved
// away, 6 read back wrong, 7 write failed; with the message shown to the user.
public final class WriteResult {
    public final int code;
    public final String message;

    public WriteResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
