/*
 * Wraps a CameraManager held by ComponentHolder and turns one API 28 platform failure into the
 * checked CameraAccessError. Camera lookups and opens run through the wrapper. When they throw a
 * RuntimeException, isShutterSoundBug decides whether it is that failure, and only then is it
 * wrapped, so callers handle it like an access error while other runtime errors pass through
 * unchanged. Availability callbacks go straight to the CameraManager.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import java.util.concurrent.Executor;

public class CameraManagerWrapper extends ComponentHolder {
    public CameraManagerWrapper(Context context, CameraManagerHolder owner) {
        super(context, owner);
    }

    // Detects the plain RuntimeException thrown from _enableShutterSound on API 28
    public static boolean isShutterSoundBug(RuntimeException t) {
        // Returns false on every other API level. Three tests must all hold: the exception's class
        // is exactly RuntimeException, its stack trace is non-empty, and the top frame is a method
        // named _enableShutterSound.
        if (Build.VERSION.SDK_INT == 28) {
            boolean matches;
            check: {
                // Compares the class with equals instead of using instanceof, so subclasses such
                // as IllegalStateException never match.
                if (t.getClass().equals(RuntimeException.class)) {
                    StackTraceElement[] stackTrace = t.getStackTrace();
                    if (stackTrace != null && stackTrace.length > 0
                            && "_enableShutterSound".equals(stackTrace[0].getMethodName())) {
                        matches = true;
                        break check;
                    }
                }

                matches = false;
            }

            if (matches) {
                return true;
            }
        }

        return false;
    }

    /**
     * Defers to the superclass lookup and rewraps only a RuntimeException that isShutterSoundBug
     * accepts; any other one is rethrown as it came.
     */
    @Override
    public CameraCharacteristics getCameraCharacteristics2(String cameraId) throws CameraAccessError {
        try {
            return super.getCameraCharacteristics2(cameraId);
        } catch (RuntimeException t) {
            if (isShutterSoundBug(t)) {
                throw new CameraAccessError(t);
            } else {
                throw t;
            }
        }
    }

    /**
     * Calls the Executor overload of CameraManager.openCamera and converts the checked
     * CameraAccessException into CameraAccessError, so callers deal with one checked type.
     */
    @Override
    public void openCamera2(String cameraId, Executor executor, CameraDevice.StateCallback callback) throws CameraAccessError {
        try {
            ((CameraManager) this.primary).openCamera(cameraId, executor, callback);
        } catch (CameraAccessException e) {
            throw new CameraAccessError(e);
        } catch (IllegalArgumentException | SecurityException e) {
            // These are caught ahead of RuntimeException so they pass through untouched and are
            // never tested against the shutter check below.
            throw e;
        } catch (RuntimeException t) {
            if (isShutterSoundBug(t)) {
                throw new CameraAccessError(t);
            } else {
                throw t;
            }
        }
    }

    /**
     * Both availability methods cast primary to CameraManager, so the held component must be one.
     */
    @Override
    public final void registerAvailability(AvailabilityListener listener, AvailabilityHandler handler) {
        ((CameraManager) this.primary).registerAvailabilityCallback(listener, handler);
    }

    @Override
    public final void unregisterAvailability(CameraManager.AvailabilityCallback callback) {
        ((CameraManager) this.primary).unregisterAvailabilityCallback(callback);
    }
}
