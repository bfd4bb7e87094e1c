/*
 * Handles clicks in the widget configuration screen. Mode 0 opens the log picker, and any other
 * mode saves. Saving stores the widget mode, the chosen log id and the two switch states in
 * private shared preferences, keyed by widget id. It then refreshes the widgets, returns the
 * widget id as the result and closes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennolin.app.WidgetConfigActivity;

public final class ConfigClickListener implements View.OnClickListener {
    public final byte mode;
    public final WidgetConfigActivity activity;

    public ConfigClickListener(WidgetConfigActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        byte m = mode;
        WidgetConfigActivity a = activity;
        switch (m) {
            case 0:
            
            int none = WidgetConfigActivity.NONE;
            a.showLogPicker();
            break;
        default:
            int none2 = WidgetConfigActivity.NONE;
            WidgetMode mode = a.mode;
            // A specific-item widget needs a chosen log before it can be saved
            if (mode == WidgetMode.SPECIFIC && a.logId <= 0L) {
                a.showLogPicker();
            } else {
                int appWidgetId = a.widgetId;
                long screenState = a.logId;
                boolean timerOnly = a.privacySwitch.isChecked();
                boolean showHeartRate = a.heartRateSwitch.isChecked();
                // A mode never chosen is saved as PRIMARY.
                mode = mode == null ? WidgetMode.PRIMARY : mode;
                // apply() updates the in-memory preferences at once, so the update below already
                // sees these values.
                a.getApplicationContext().getSharedPreferences("fennolin_widget_system", Context.MODE_PRIVATE).edit().putString(UiStateHelpers.concatWithInt(appWidgetId, "mode_"), mode.name()).putLong("item_" + appWidgetId, screenState).putBoolean("timer_only_" + appWidgetId, timerOnly).putBoolean("live_hr_" + appWidgetId, showHeartRate).apply();
                WidgetUpdater.update(a);
                // -1 is Activity.RESULT_OK, and the appWidgetId extra is what a widget host
                // expects back from its configuration activity.
                a.setResult(-1, new Intent().putExtra("appWidgetId", a.widgetId));
                a.finish();
            }

        }
    }
}
