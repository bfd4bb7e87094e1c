/*
 * Routes a chosen level to one of two preview update calls on the customize activity, with kind
 * picking the argument slot. The same object can also serve as the preview's window-insets
 * listener. Each call carries the level in exactly one slot and zero in all the others.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import com.fennolin.app.AodCustomizeActivity;

import java.util.function.IntConsumer;

/**
 * A chosen level for one Always-On Display element. kind: 1 Wi-Fi, 2 cellular, 3 Bluetooth,
 * 4 log identity, 5 primary timer, 6 last-log information, 7 secondary information, 8 clock,
 * 9 battery. Kind 0 is the preview's insets listener: it keeps the preview clear of a display
 * cutout.
 */
public final class SelectionCallback implements IntConsumer, View.OnApplyWindowInsetsListener {
    public final AodCustomizeActivity activity;
    public final byte kind;

    public SelectionCallback(AodCustomizeActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(int level) {
        // updateTopArea's five slots take kinds 8, 9, 1, 2 and 3, in that order. updateLogArea's
        // four slots take kinds 4 to 7. Kind 0, or any kind above 9, ignores the level.
        switch (kind) {
            case 1:
                activity.updateTopArea(0, 0, level, 0, 0);
                return;
            case 2:
                activity.updateTopArea(0, 0, 0, level, 0);
                return;
            case 3:
                activity.updateTopArea(0, 0, 0, 0, level);
                return;
            case 4:
                activity.updateLogArea(level, 0, 0, 0);
                return;
            case 5:
                activity.updateLogArea(0, level, 0, 0);
                return;
            case 6:
                activity.updateLogArea(0, 0, level, 0);
                return;
            case 7:
                activity.updateLogArea(0, 0, 0, level);
                return;
            case 8:
                activity.updateTopArea(level, 0, 0, 0, 0);
                return;
            case 9:
                activity.updateTopArea(0, level, 0, 0, 0);
                return;
            default:
        }
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        android.graphics.Insets cutout = insets.getInsets(WindowInsets.Type.displayCutout());
        // Only the side insets become padding. Top and bottom padding are set to 0, replacing
        // whatever the view had.
        view.setPadding(cutout.left, 0, cutout.right, 0);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
