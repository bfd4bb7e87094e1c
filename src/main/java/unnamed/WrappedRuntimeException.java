/*
 * Runtime exception that carries a non-zero integer code together with its cause. A code of 0
 * makes the constructor throw a NullPointerException instead.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
    public final int code;
    public final Throwable cause;

    public WrappedRuntimeException(int errorCode, Throwable cause) {
        super(cause);
        if (errorCode == 0) {
            throw null;
        }
        this.code = errorCode;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
