// Stand-in for the owner of a capture completion listener: only the members this project calls.
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public class CaptureOwner {
    public Listener completionListener;

    public interface Listener {
        void onCaptureCompleted(TotalCaptureResult result);
    }
}
