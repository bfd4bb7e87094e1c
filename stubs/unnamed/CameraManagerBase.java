// Stand-in for CameraX's camera manager compat base: only the members this project calls.
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Asks the platform camera manager; with no camera on the device every lookup fails.
 */
public class CameraManagerBase {
    /** The platform camera manager (other holders that share this class keep their own value here). */
    public Object primary;
    public Object secondary;

    public CameraManagerBase() {
    }

    public CameraManagerBase(Context context, Object params) {
        this.primary = context.getSystemService("camera");
        this.secondary = params;
    }

    // Goes through getCameraCharacteristics2, so the workarounds of the API-level subclasses apply.
    public CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessFailure {
        try {
            return getCameraCharacteristics2(cameraId);
        } catch (CameraAccessError e) {
            throw new CameraAccessFailure(e.getMessage(), e);
        }
    }

    public CameraCharacteristics getCameraCharacteristics2(String cameraId) throws CameraAccessError {
        try {
            return ((CameraManager) this.primary).getCameraCharacteristics(cameraId);
        } catch (CameraAccessException | IllegalArgumentException e) {
            throw new CameraAccessError(e);
        }
    }

    public void openCamera2(String cameraId, Executor executor, CameraDevice.StateCallback callback) throws CameraAccessError {
        try {
            ((CameraManager) this.primary).openCamera(cameraId, executor, callback);
        } catch (CameraAccessException e) {
            throw new CameraAccessError(e);
        }
    }

    // Below Android 11 no camera can stream alongside another.
    public Set getCameraIds() throws CameraAccessError {
        return Collections.emptySet();
    }

    public void registerAvailability(AvailabilityListener listener, AvailabilityHandler handler) {
        ((CameraManager) this.primary).registerAvailabilityCallback(listener, handler);
    }

    public void unregisterAvailability(CameraManager.AvailabilityCallback callback) {
        ((CameraManager) this.primary).unregisterAvailabilityCallback(callback);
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
