// Stand-in for AndroidX Core window insets: only the members this project calls.
package unnamed;

import android.view.View;

/** Applies window insets to a view and returns what is left. */
public interface InsetsListener {
    InsetsAnimationState applyWindowInsets(View view, InsetsAnimationState insets);
}
