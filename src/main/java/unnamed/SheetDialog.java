/*
 * Sets up a dialog with no title that sits at the bottom of the screen, spans its full width over
 * a transparent background, and closes on a touch outside. The full-width layout is applied in the
 * constructor and again after each show.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A bottom sheet: a full-width dialog anchored to the bottom of the screen. It is the sheet dialog
 * (DeviceAction) that the sheets' listeners take.
 */
public final class SheetDialog extends DeviceAction {
    public SheetDialog(Context context) {
        super(context);
        // requestWindowFeature has to run before the dialog's content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // super.show() attaches the window, and the layout is applied again afterwards so the
        // full-width, wrap-height size holds on the attached window.
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
