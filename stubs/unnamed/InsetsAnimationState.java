// Stand-in for AndroidX WindowInsetsCompat (R8-merged): only the members this project calls.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Window insets as the app reads them: the platform insets and the impl that answers for them. */
public class InsetsAnimationState {
    public final WindowInsetsCompatInfo impl;

    /** Empty insets. */
    public InsetsAnimationState() {
        this(null);
    }

    InsetsAnimationState(WindowInsets insets) {
        impl = insets == null ? new WindowInsetsCompatInfo(this) : new InsetsCompatImpl(this, insets);
    }

    public static InsetsAnimationState fromInsets(WindowInsets insets, View view) {
        // The view is ignored here, whereas AndroidX uses an attached view to record its root
        // window insets and root view bounds.
        return new InsetsAnimationState(insets);
    }

    /** The platform insets, or null for empty insets. */
    public WindowInsets getWindowInsets() {
        return impl instanceof WindowInsetsBase ? ((WindowInsetsBase) impl).platformInsets : null;
    }

    /** Bottom of the system bars. */
    public int getBottomInset() {
        return impl.getInsets(519).bottom;
    }

    @Override public boolean equals(Object obj) {
        return obj instanceof InsetsAnimationState && impl.equals(((InsetsAnimationState) obj).impl);
    }

    @Override public int hashCode() {
        return impl.hashCode();
    }
}
