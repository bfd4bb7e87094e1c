/*
 * Records how long an operation ran before it failed and sorts the exception into a byte kind: 2
 * for decode failures or wrapped AppException causes, 1 for wrapped IllegalArgumentException
 * causes, and 0 for anything else.
 */
package unnamed;

import android.os.SystemClock;

public final class ErrorInfo {
    public final long durationMs;
    public final byte kind;
    public final Throwable cause;

    public ErrorInfo(long startTime, Exception exception) {
        Throwable effective;
        // startTime must come from SystemClock.elapsedRealtime, because the duration is measured
        // against that same clock.
        this.durationMs = SystemClock.elapsedRealtime() - startTime;
        if (exception instanceof DecodeException) {
            this.kind = (byte) 2;
            this.cause = exception;
        } else if (exception instanceof CameraRepositoryException) {
            // For repository failures the wrapped cause is both stored and classified; when there
            // is no cause, the exception itself is used.
            Throwable cause = exception.getCause();
            effective = cause != null ? cause : exception;
            this.cause = effective;
            if (effective instanceof AppException) {
                this.kind = (byte) 2;
            } else if (effective instanceof IllegalArgumentException) {
                this.kind = (byte) 1;
            } else {
                this.kind = (byte) 0;
            }
        } else {
            this.kind = (byte) 0;
            this.cause = exception;
        }
    }
}
