/*
 * Receives broadcasts and acts according to the task id fixed at construction. Id 0 turns the
 * battery level, scale and status extras into a whole percentage shown on the holder's text view.
 * Any other id ignores the intent and calls the holder's a() method.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

public final class BatteryLevelReceiver extends BroadcastReceiver {
    public final byte taskId;
    public final BatteryViewHolder holder;

    public BatteryLevelReceiver(BatteryViewHolder holder, byte taskId) {
        this.taskId = taskId;
        this.holder = holder;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        byte b = this.taskId;
        BatteryViewHolder batteryViewHolder = this.holder;
        switch (b) {
            case 0:
                int i;
                int intExtra = intent.getIntExtra("level", -1);
                int intExtra2 = intent.getIntExtra("scale", -1);
                int intExtra3 = intent.getIntExtra("status", -1);
                // Each extra defaults to -1 when absent. A missing level, or a missing or zero
                // scale, therefore skips the update instead of dividing by zero.
                if (intExtra >= 0 && intExtra2 > 0) {
                    // Integer division truncates. Level 37 on scale 50 gives 3700 / 50 = 74, and
                    // level 1 on scale 3 gives 33.
                    int i2 = (intExtra * 100) / intExtra2;
                    // status 2 = charging, 5 = full
                    if (intExtra3 != 2 && intExtra3 != 5) {
                        i = 0;
                    } else {
                        i = 1;
                    }
                    TextView textView = batteryViewHolder.b;
                    if (textView != null) {
                        textView.setText(i2 + "%" + (i != 0 ? "" : ""));
                        // The charging flag changes only this spoken text, not the visible text. A
                        // null text view drops the update without error.
                        textView.setContentDescription(i != 0 ? Strings.concat("Battery ", i2, " percent, charging") : Strings.concat("Battery ", i2, " percent"));
                    }
                    return;
                }
                return;
            default:
                batteryViewHolder.a();
                return;
        }
    }
}
