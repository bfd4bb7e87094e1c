package unnamed;

import android.view.ViewGroup;
import android.view.WindowId;

/**
 * Wraps the {@link WindowId} of a view group so that it can be used as a map key.
 */
public final class WindowIdKey {
    public final WindowId windowId;

    public WindowIdKey(ViewGroup sceneRoot) {
        windowId = sceneRoot.getWindowId();
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof WindowIdKey) && ((WindowIdKey) other).windowId.equals(windowId);
    }

    @Override
    public final int hashCode() {
        return windowId.hashCode();
    }
}
