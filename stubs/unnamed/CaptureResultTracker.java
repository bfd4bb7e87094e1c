// Stand-in for CameraX's capture result matcher: only the members this project calls.
package unnamed;

import java.util.LinkedHashMap;

public final class CaptureResultTracker {
    public final Object lock = new Object();
    public final LinkedHashMap results = new LinkedHashMap();
    public boolean closed;
    public Runnable onResultsChanged;

    public void notifyResultsChanged() {
        Runnable listener = this.onResultsChanged;
        if (listener != null) {
            listener.run();
        }
    }
}
