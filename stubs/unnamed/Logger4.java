// Stand-in for a class R8 merged from library error helpers and small callbacks: only the members this project calls.
package unnamed;

import android.os.IInterface;
import android.util.Log;

public final class Logger4 {
    public final byte kind;

    public Logger4(byte kind) {
        this.kind = kind;
    }

    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void error(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void error(String message, Class cls, Exception cause) {
        throw new RuntimeException(message + cls, cause);
    }

    /** Logs that the class could not be made; the caller goes on without an instance. */
    public static void instanceError(String message, Class cls, ReflectiveOperationException cause) {
        Log.e("Logger4", message + cls, cause);
    }

    public static void warn() {
        Log.w("CameraConfig", "A session processor is set");
    }

    public static void reportLeak() {
        Log.w("UiStateHelpers", "An object was left unreleased");
    }

    public static void report() {
        Log.w("UnhandledKeyDispatcher", "An unhandled key listener is still registered");
    }

    public static void c() {
        throw new UnsupportedOperationException();
    }

    public static void flush() {
    }

    public static Object fromInterface(IInterface service) {
        return service;
    }
}
