/*
 * Builds an InsetsAnimationState from the view's root window insets, then records those insets and
 * the root view's bounds in its implementation before returning it.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsHelper2 {
    public static InsetsAnimationState getRootInsets(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        // Returns null when the view has no root insets, such as before it is attached to a
        // window.
        if (rootWindowInsets == null) {
            return null;
        }
        InsetsAnimationState insetsState = InsetsAnimationState.fromInsets(rootWindowInsets, null);
        WindowInsetsCompatInfo windowInsetsCompatInfo = insetsState.impl;
        windowInsetsCompatInfo.setRootInsets(insetsState);
        View rootView = view.getRootView();
        windowInsetsCompatInfo.copyRootViewBounds(rootView);
        windowInsetsCompatInfo.attachRootView(rootView);
        windowInsetsCompatInfo.applyRootState();
        return insetsState;
    }
}
