// Stand-in for CameraX's Camera2 camera implementation: only the members this project calls.
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The camera device is a host this stand-in never opens: it keeps the attach state, the state
 * number and the log, and every request to open or close only moves the state.
 */
public class Camera2Controller {
    public FriendSessionStore attachState;
    public CameraControlHandle control;
    public Object captureSession;
    public CameraDeviceRef currentDevice;
    public Object reopenTask;
    public int q0;
    // Error code of the last failed open, 0 when none.
    public int T;
    public boolean c0;
    public boolean d0;
    public final StateWaiter stateWaiter = new StateWaiter();
    public final SessionCloser sessionCloser = new SessionCloser();
    public final ReopenMonitor Q = new ReopenMonitor();
    public final LinkedHashMap releasingSessions = new LinkedHashMap();

    public static String idOf(CameraDeviceRef device) {
        return String.valueOf(device);
    }

    public static String w(int errorCode) {
        return "ERROR_" + errorCode;
    }

    public void log(String message, Throwable error) {
        Log.d("Camera2CameraImpl", message, error);
    }

    /**
     * Only stores the number, while CameraX also publishes the new state to its observers and
     * camera state registry.
     */
    public void setState(int state) {
        this.q0 = state;
    }

    /**
     * Returns null in this stub, while CameraX's Camera2CameraImpl builds a new capture session
     * here.
     */
    public Object newCaptureSession() {
        return null;
    }

    public void attachUseCases(ArrayList useCases) {
        log("Use cases " + useCases + " now ATTACHED", null);
    }

    public void onUseCasesRemoved() {
    }

    public void updateRepeatingRequest() {
    }

    public void updateCaptureSessionConfig() {
    }

    public void updateAttachedConfigs() {
    }

    public void updateSessionConfig() {
    }

    public void resetSession() {
    }

    public void refreshSession() {
    }

    public void refreshState() {
    }

    // No device is ever opened here, so closing has nothing to release.
    public void closeCamera() {
        this.currentDevice = null;
    }

    public void finishClose() {
        this.currentDevice = null;
        setState(1);
    }

    // Opening needs the camera device, which is absent: the request is logged and dropped.
    public void openCamera() {
        log("No camera device to open", null);
    }

    public void K(boolean fromScheduledRetry) {
        openCamera();
    }

    public void J(boolean fromScheduledRetry) {
        openCamera();
    }

    public static final class StateWaiter {
        public boolean waiting;

        public boolean isWaiting() {
            return this.waiting;
        }
    }

    public static final class SessionCloser {
        public Object pendingRelease;

        public void closeNow() {
            this.pendingRelease = null;
        }
    }

    public final class ReopenMonitor {
        public void b() {
            reopenTask = null;
        }
    }
}
