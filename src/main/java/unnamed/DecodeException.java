/*
 * Checked exception that keeps an integer code next to its message and the
 * IllegalArgumentException that caused it.
 */
package unnamed;

public final class DecodeException extends Exception {
    public final int code;

    public DecodeException(String str, int i, IllegalArgumentException illegalArgumentException) {
        super(str, illegalArgumentException);
        this.code = i;
    }
}
