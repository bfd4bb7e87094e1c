// Stand-in for CameraX's combined capture callback: only the members this project calls.
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.List;

/**
 * Hands each capture event to every callback in the list, in order.
 */
public final class CompositeCaptureCallback extends CameraCaptureSession.CaptureCallback {
    /**
     * onCaptureBufferLost is not passed on, so the platform's empty default drops it, unlike
     * CameraX's combined callback, which forwards it to each callback too.
     */
    public final List callbacks;

    public CompositeCaptureCallback(List callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
        for (Object callback : this.callbacks) {
            ((CameraCaptureSession.CaptureCallback) callback).onCaptureStarted(session, request, timestamp, frameNumber);
        }
    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
        for (Object callback : this.callbacks) {
            ((CameraCaptureSession.CaptureCallback) callback).onCaptureProgressed(session, request, partialResult);
        }
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        for (Object callback : this.callbacks) {
            ((CameraCaptureSession.CaptureCallback) callback).onCaptureCompleted(session, request, result);
        }
    }

    @Override
    public void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frameNumber) {
        for (Object callback : this.callbacks) {
            ((CameraCaptureSession.CaptureCallback) callback).onCaptureSequenceCompleted(session, sequenceId, frameNumber);
        }
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        for (Object callback : this.callbacks) {
            ((CameraCaptureSession.CaptureCallback) callback).onCaptureFailed(session, request, failure);
        }
    }

    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        for (Object callback : this.callbacks) {
            ((CameraCaptureSession.CaptureCallback) callback).onCaptureSequenceAborted(session, sequenceId);
        }
    }
}
