/*
 * Controls status-bar appearance and system-bar behavior for a window, through the decor view's
 * system UI visibility flags when a window is held and through the platform WindowInsetsController
 * otherwise.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsControllerImpl extends InsetsControllerBase {
    public final WindowInsetsController insetsController;
    public final Window window;

    public WindowInsetsControllerImpl(Window window, MultiRoleAdapter adapter) {
        super();
        this.insetsController = window.getInsetsController();
        this.window = window;
    }

    /**
     * Clears only the given bits; e.g. visibility 0x3000 with i 0x2000 leaves 0x1000.
     */
    public final void clearSystemUiFlags(int i) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (~i));
    }

    @Override
    public final void hide(int i) {
        // i & -9 removes the bit of value 8 from the requested types, so 9 hides only type 1.
        this.insetsController.hide(i & (-9));
    }

    @Override
    public boolean isLightStatusBars() {
        Window window2 = this.window;
        if (window2 == null) {
            this.insetsController.setSystemBarsAppearance(0, 0);
            // Bit 8 of the appearance mask is APPEARANCE_LIGHT_STATUS_BARS.
            return (this.insetsController.getSystemBarsAppearance() & 8) != 0;
        } else if ((window2.getDecorView().getSystemUiVisibility() & 8192) != 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLightStatusBars(boolean z) {
        if (this.window != null) {
            if (z) {
                View decorView = this.window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
                return;
            }
            clearSystemUiFlags(8192);
        } else if (z) {
            this.insetsController.setSystemBarsAppearance(8, 8);
        } else {
            // Mask 8 with value 0 clears just the light-status-bar bit and leaves other appearance
            // bits alone.
            this.insetsController.setSystemBarsAppearance(0, 8);
        }
    }

    @Override
    public void setBehavior() {
        Window window2 = this.window;
        if (window2 != null) {
            window2.getDecorView().setTag(356039078, 2);
            // Clears SYSTEM_UI_FLAG_IMMERSIVE (2048) before setting
            // SYSTEM_UI_FLAG_IMMERSIVE_STICKY (4096), the flag form of the swipe behavior used
            // below.
            clearSystemUiFlags(2048);
            View decorView = window2.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 4096);
            return;
        }
        // 2 is BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE.
        this.insetsController.setSystemBarsBehavior(2);
    }

    @Override
    public final void show() {
        // Type 1 is WindowInsets.Type.statusBars().
        this.insetsController.show(1);
    }
}
