/*
 * The stable insets are read from the platform object on first request and then kept. Later reads
 * return the kept object until setStableInsets replaces it. The consume methods and isConsumed
 * pass straight through to the platform insets.
 */
package unnamed;

import android.view.WindowInsets;

// Insets implementation that caches the stable insets read from the platform insets.
public class WindowInsetsCompatImpl extends WindowInsetsBase {

    public EdgeInsets cachedStableInsets;

    public WindowInsetsCompatImpl(InsetsAnimationState windowInsetsCompat,
            WindowInsets insets) {
        super(windowInsetsCompat, insets);
        // A null value means the stable insets have not been read yet.
        cachedStableInsets = null;
    }

    @Override
    public InsetsAnimationState consumeStableInsets() {
        // The result wraps a new platform object, so this instance and its cache stay as they are.
        return InsetsAnimationState.fromInsets(platformInsets.consumeStableInsets(), null);
    }

    @Override
    public InsetsAnimationState consumeSystemWindowInsets() {
        return InsetsAnimationState.fromInsets(platformInsets.consumeSystemWindowInsets(), null);
    }

    @Override
    public final EdgeInsets getStableInsets() {
        if (cachedStableInsets == null) {
            // On the first call the four platform values are read once, and they are not re-read
            // after that.
            cachedStableInsets = EdgeInsets.of(platformInsets.getStableInsetLeft(),
                    platformInsets.getStableInsetTop(),
                    platformInsets.getStableInsetRight(),
                    platformInsets.getStableInsetBottom());
        }
        return cachedStableInsets;
    }

    @Override
    public boolean isConsumed() {
        return platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(EdgeInsets stableInsets) {
        // Any value set here is returned as it is by later reads, and setting null makes the next
        // read go back to the platform.
        cachedStableInsets = stableInsets;
    }
}
