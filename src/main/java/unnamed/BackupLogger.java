/*
 * Static helpers. The fail forms always throw, so they can end an error path, and the log forms
 * write under the FennoLin tag.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

/** Backup, export and band-session failures: the fail forms throw, info and warn only log. */
public final class BackupLogger {
    private BackupLogger() {
    }

    public static void fail(String message) throws IOException {
        throw new IOException(message);
    }

    public static void failWithCause(String prefix, String detail, Throwable cause) throws IOException {
        // prefix and detail are joined with nothing in between, so a prefix such as "Upload
        // failed: " carries its own separator.
        throw new IOException(prefix + detail, cause);
    }

    public static void failUnchecked(String message) {
        throw new IllegalStateException(message);
    }

    public static void info(String message) {
        Log.i("FennoLin", message);
    }

    public static void warn(String message) {
        Log.w("FennoLin", message);
    }
}
