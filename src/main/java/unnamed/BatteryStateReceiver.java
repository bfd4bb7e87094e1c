/*
 * Copies battery and power-save broadcasts into fields on the shared ThermalMonitor and then asks
 * it to re-evaluate, so the monitor always sees both the new value and a fresh evaluation.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Feeds battery level, charging state and power-save mode into the thermal monitor, which then
 * re-evaluates its state.
 */
public class BatteryStateReceiver extends BroadcastReceiver {
    public final ThermalMonitor monitor;
    public final byte kind;

    public BatteryStateReceiver(ThermalMonitor monitor, byte kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ThermalMonitor monitor = this.monitor;
        String action = intent.getAction();
        if ("android.intent.action.BATTERY_CHANGED".equals(action)) {
            int level = intent.getIntExtra("level", -1);
            int scale = intent.getIntExtra("scale", -1);
            // A missing extra comes back as -1, so the stored level is left as it was unless both
            // extras are present; integer division truncates, e.g. level 3 on scale 4 gives 75.
            if (level >= 0 && scale > 0) {
                monitor.batteryLevel = (level * 100) / scale;
            }
            // status 2 = charging, 5 = full
            int status = intent.getIntExtra("status", -1);
            monitor.charging = status == 2 || status == 5;
        } else if ("android.os.action.POWER_SAVE_MODE_CHANGED".equals(action)) {
            monitor.powerSave = monitor.powerManager != null && monitor.powerManager.isPowerSaveMode();
        }
        // Runs for every action the receiver gets, including one that changed no field.
        monitor.reevaluate();
    }
}
