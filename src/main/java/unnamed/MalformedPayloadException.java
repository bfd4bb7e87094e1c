/*
 * Every instance carries the same message, so handlers must switch on code to tell the cases
 * apart.
 */
package unnamed;

/** A FennoLin tag record that cannot be read: 1 empty, 2 malformed, 3 unknown version, 4 oversized. */
public final class MalformedPayloadException extends Exception {
    public final int code;

    public MalformedPayloadException(int code) {
        super("malformed tag payload");
        this.code = code;
    }
}
