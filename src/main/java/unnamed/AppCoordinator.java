/*
 * Extends CameraManagerBase with a backup field and a static recovery-key check that needs no
 * instance.
 */
package unnamed;

import java.util.Locale;

/** Holds the app-wide services the main screen works through, such as encrypted backup. */
public class AppCoordinator extends CameraManagerBase {
    public Object backup;

    /**
     * A recovery key is "LD1." then the base32 of 16 bytes and the base32 of 32 bytes, joined by a
     * dot; padding is optional and case does not matter. Anything else throws
     * IllegalArgumentException.
     */
    public static void requireValidRecoveryKey(String key) {
        // A null key becomes an empty array, so it fails like any malformed key. The limit of -1
        // keeps trailing empty parts, so a key ending in a dot has a fourth part and fails the
        // count.
        String[] parts = key == null ? new String[0] : key.trim().toUpperCase(Locale.ROOT).split("\\.", -1);
        if (parts.length != 3 || !"LD1".equals(parts[0])
                || !isBase32(parts[1], 26) || !isBase32(parts[2], 52)) {
            throw new IllegalArgumentException("Invalid recovery key");
        }
    }

    private static boolean isBase32(String part, int length) {
        // Only trailing '=' is stripped, so 26 and 52 are the unpadded base32 lengths of 16 bytes
        // (128 bits) and 32 bytes (256 bits).
        String data = part.replaceAll("=+$", "");
        return data.length() == length && data.matches("[A-Z2-7]+");
    }
}
