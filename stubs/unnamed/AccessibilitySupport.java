// Stand-in for AndroidX ViewCompat's accessibility helpers: only the members this project calls.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilitySupport {
    private AccessibilitySupport() {
    }

    /** The platform delegate serves the tag-backed properties here, so the view keeps the one it has. */
    public static void ensureDelegate(View view) {
    }

    /** Tells accessibility services the view's content changed (changeTypes), when they are on. */
    public static void notifyChanged(View view, int changeTypes) {
        AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Only notifies the parent; ViewCompat sends an event itself for live regions and visible
        // panes.
        if (manager == null || !manager.isEnabled() || view.getParent() == null) return;
        try {
            view.getParent().notifySubtreeAccessibilityStateChanged(view, view, changeTypes);
        } catch (AbstractMethodError e) {
            // a parent that does not implement it has nothing to notify
        }
    }
}
