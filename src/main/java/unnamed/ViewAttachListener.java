/*
 * Attach-state listener whose mode picks its target and action. Mode 1 removes itself from a
 * target view on attach and requests insets once; on detach, mode 0 and any mode above 1 remove a
 * global layout listener from a stored tree observer and unregister themselves.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final byte mode;
    public final Object target;

    public ViewAttachListener(Object obj, byte b) {
        this.mode = b;
        this.target = obj;
    }

    private final void handleAttached(View view) {
    }

    private final void handleDetached(View view) {
    }

    private final void handleRemoved(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
        switch (this.mode) {
            case 1:
                View view = (View) this.target;
                // Removed before requesting insets, so this runs once; the request goes to the
                // target view, not the v that fired.
                view.removeOnAttachStateChangeListener(this);
                WeakHashMap tags = DrawableStyleHelper.tags;
                view.requestApplyInsets();
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
        switch (this.mode) {
            case 0:
                SubMenuItem expandedItemContainer = (SubMenuItem) this.target;
                if (expandedItemContainer.treeObserver != null) {
                    // A ViewTreeObserver that is no longer alive throws on use, so a fresh one is
                    // taken from the detaching view before removing the listener.
                    if (!expandedItemContainer.treeObserver.isAlive()) {
                        expandedItemContainer.treeObserver = v.getViewTreeObserver();
                    }
                    expandedItemContainer.treeObserver.removeGlobalOnLayoutListener(expandedItemContainer.layoutListener);
                }
                // Unregisters even when no observer was stored, so later detaches of this view do
                // not reach it.
                v.removeOnAttachStateChangeListener(this);
                return;
            case 1:
                // Mode 1 acts only on attach.
                return;
            // Any mode other than 0 and 1 treats the target as a LayoutOwner and does the same
            // teardown as mode 0.
            default:
                LayoutOwner layoutObserverWrapper = (LayoutOwner) this.target;
                if (layoutObserverWrapper.treeObserver != null) {
                    if (!layoutObserverWrapper.treeObserver.isAlive()) {
                        layoutObserverWrapper.treeObserver = v.getViewTreeObserver();
                    }
                    layoutObserverWrapper.treeObserver.removeGlobalOnLayoutListener(layoutObserverWrapper.layoutListener);
                }
                v.removeOnAttachStateChangeListener(this);
                return;
        }
    }
}
