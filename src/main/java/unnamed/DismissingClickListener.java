/*
 * Handles a click in a dialog by playing the activity's entrance animation on the clicked view,
 * dismissing the dialog and then passing the stored item id, name, unit, amount and anchor view to
 * the activity's onLogTapped.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;

public final class DismissingClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final DeviceAction dialog;
    public final long itemId;
    public final String name;
    public final String unit;
    public final String amount;
    /**
     * Passed through to onLogTapped as the anchor; only the clicked view is animated.
     */
    public final View anchorView;
    /**
     * Picks a switch branch in onClick; both branches run the same steps.
     */
    public final byte mode;

    public DismissingClickListener(MainActivity mainActivity, DeviceAction dialogHandle, long itemId, String name, String unit, String amount, View anchorView, byte mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.dialog = dialogHandle;
        this.itemId = itemId;
        this.name = name;
        this.unit = unit;
        this.amount = amount;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.mode;
        DialogHandle dialogHandle = this.dialog;
        switch (b) {
            case 0:
                Uri controllerUri = MainActivity.CONTROLLER_URI;
                MainActivity mainActivity = this.activity;
                mainActivity.applyEntranceAnimation(view);
                // Dismissal comes before onLogTapped, so the dialog is already closing when the
                // log action starts.
                dialogHandle.dismiss();
                mainActivity.onLogTapped(this.itemId, this.name, this.unit, this.amount, this.anchorView);
                break;
            default:
                Uri controllerUri2 = MainActivity.CONTROLLER_URI;
                MainActivity mainActivity2 = this.activity;
                mainActivity2.applyEntranceAnimation(view);
                dialogHandle.dismiss();
                mainActivity2.onLogTapped(this.itemId, this.name, this.unit, this.amount, this.anchorView);
                break;
        }
    }
}
