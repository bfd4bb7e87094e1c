// Stand-in for CameraX's camera manager compat base: only the members this project calls.
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * Asks the platform camera manager; with no camera on the device every lookup fails.
 */
public class CameraManagerBase {
    public final Object cameraManager;
    public final Object params;

    public CameraManagerBase(Context context, Object params) {
        this.cameraManager = context.getSystemService("camera");
        this.params = params;
    }

    public CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessFailure {
        try {
            return ((CameraManager) this.cameraManager).getCameraCharacteristics(cameraId);
        } catch (CameraAccessException | IllegalArgumentException e) {
            throw new CameraAccessFailure(e.getMessage(), e);
        }
    }

    /**
     * The app's recovery-key encoder, which shares this class: RFC 4648 base32 (A-Z, 2-7) without
     * padding, so 16 bytes give 26 characters.
     */
    public static String base32Encode(byte[] data) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        StringBuilder out = new StringBuilder((data.length * 8 + 4) / 5);
        int buffer = 0;
        int bits = 0;
        for (byte b : data) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                out.append(alphabet.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        if (bits > 0) {
            out.append(alphabet.charAt((buffer << (5 - bits)) & 31));
        }
        return out.toString();
    }
}
