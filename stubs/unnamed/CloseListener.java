// Stand-in for CameraX's non-blocking analyzer's image close listener: only the members this project calls.
package unnamed;

import java.lang.ref.WeakReference;

/** When the posted image closes, the analyzer (if still alive) takes up the image it cached meanwhile. */
public final class CloseListener implements ResultHandler {
    public final CloseOnceWrapper image;
    public final byte kind;

    public CloseListener(CloseOnceWrapper image, byte kind) {
        this.image = image;
        this.kind = kind;
    }

    @Override
    public final void handle(ResultTarget target) {
        StateHolder analyzer = (StateHolder) ((WeakReference) this.image.state).get();
        if (analyzer == null) {
            return;
        }
        StateResult cached;
        synchronized (analyzer.d0) {
            analyzer.f0 = null;
            cached = analyzer.e0;
            analyzer.e0 = null;
        }
        if (cached != null) {
            analyzer.e(cached);
        }
    }
}
