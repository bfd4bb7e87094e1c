// Stand-in for AndroidX's window-insets listener (OnApplyWindowInsetsListener): only the members this project calls.
package unnamed;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    InsetsAnimationState onApplyWindowInsets(View view, InsetsAnimationState insets);
}
