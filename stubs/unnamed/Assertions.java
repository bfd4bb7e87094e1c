// Stand-in for the compiler's outlined throw helpers (argument, state, bounds checks): only the members this project calls.
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;
import android.graphics.Insets;
import java.util.NoSuchElementException;

public final class Assertions {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(Object subject, String message) {
        throw new IllegalArgumentException(message + subject);
    }

    public static void illegalState(Object subject, String message) {
        throw new IllegalStateException(message + subject);
    }

    public static void illegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static SigningInfo toSigningInfo(PackageInfo info) {
        return info.signingInfo;
    }

    public static int bottomOf(Insets insets) {
        return insets.bottom;
    }
}
