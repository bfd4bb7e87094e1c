/*
 * Camera capture handler that passes each completed capture result to the owner's
 * completionListener.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResultListener implements CaptureResultHandler {
    public final CaptureOwner owner;

    public CaptureResultListener(final CaptureOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onCaptureCompleted(TotalCaptureResult result) {
        this.owner.completionListener.onCaptureCompleted(result);
        // Always reports false after forwarding the result.
        return false;
    }
}
