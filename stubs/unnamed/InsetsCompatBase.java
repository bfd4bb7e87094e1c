// Stand-in for AndroidX WindowInsetsCompat.Impl29: only the members this project calls.
package unnamed;

import android.view.WindowInsets;

public class InsetsCompatBase extends DisplayCutoutInsets {
    public InsetsCompatBase(InsetsAnimationState owner, WindowInsets insets) {
        super(owner, insets);
    }
}
