/*
 * Runnable that performs one of two steps on a capture session wrapper, chosen by taskId. Id 0
 * reports the session closed through the wrapper's own onClosed callback. Any other id closes the
 * underlying camera capture session, then queues an id 0 task on the wrapper's executor. The
 * closed callback therefore runs on that executor after close has been called, not inline.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import java.util.LinkedHashSet;

public final class CaptureSessionTask implements Runnable {
    public final byte taskId;
    public final Observer session;

    public CaptureSessionTask(Observer session, byte taskId) {
        this.taskId = taskId;
        this.session = session;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                Observer observer = this.session;
                observer.onClosed(observer);
                return;
            default:
                Observer observer2 = this.session;
                observer2.log("Session call super.close()");
                // Fails when openCaptureSession has not set captureSession, whose holder is read
                // to close the camera session below.
                Checks.checkNotNull(observer2.captureSession, "Need to call openCaptureSession before using this API.");
                SessionRegistry sessionRegistry = observer2.registry;
                // The wrapper is added to the registry's closing sessions under the registry lock
                // before the camera session is closed.
                synchronized (sessionRegistry.lock) {
                    ((LinkedHashSet) sessionRegistry.closingSessions).add(observer2);
                }
                ((CameraCaptureSession) ((ComponentHolder) observer2.captureSession.holder).primary).close();
                observer2.executor.execute(new CaptureSessionTask(observer2, (byte) 0));
                return;
        }
    }
}
