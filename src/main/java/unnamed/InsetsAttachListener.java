/*
 * One-shot attach listener: when the view joins a window it unregisters itself and asks the view
 * to reapply window insets; detaching does nothing.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class InsetsAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap weakHashMap = DrawableStyleHelper.tags;
        view.requestApplyInsets();
    }
}
