/*
 * Each run rebuilds the readings list from scratch: it asks the database for the band's newest
 * heart-rate sample and adds one button for it, then asks Health Connect through a callback and
 * appends a second button when an entry comes back. The latest field carries the last good sample
 * between runs, so a run whose lookup returns null keeps showing the earlier reading. Both kinds
 * of button are given the same form, onApply and sheet.
 */
package unnamed;

import android.app.Dialog;
import android.widget.LinearLayout;

import com.fennolin.app.MainActivity;

/**
 * Looks again for a wearable heart-rate reading and lists the newest one in the sheet: the band's
 * own, and the one in Health Connect.
 */
public final class WearableRetryRunnable implements Runnable {
    public final MainActivity activity;
    public final LinearLayout readings;
    public HeartRateSample latest;
    public final BluetoothDeviceManager form;
    public final TextUpdateRunnable onApply;
    public final Dialog sheet;
    public final long since;
    public final String key;

    public WearableRetryRunnable(MainActivity activity, LinearLayout readings, HeartRateSample latest, BluetoothDeviceManager form,
                                 TextUpdateRunnable onApply, Dialog sheet, long since, String key) {
        this.activity = activity;
        this.readings = readings;
        this.latest = latest;
        this.form = form;
        this.onApply = onApply;
        this.sheet = sheet;
        this.since = since;
        this.key = key;
    }

    @Override
    public void run() {
        HeartRateSample newest = ((DatabaseHelper) activity.bleScanner.database).getLatestHeartRate();
        if (newest != null) {
            latest = newest;
        }
        // Cleared first so that repeated runs never stack duplicate rows.
        readings.removeAllViews();
        if (latest != null) {
            activity.addReadingButton(readings, latest, form, onApply, sheet);
        }
        // The newest reading a wearable's app wrote to Health Connect; tapped, it fills the form as such.
        activity.healthClient.readLatest(value -> {
            HeartRateEntry entry = ((PermissionStatus) value).entry;
            if (entry != null) {
                // The bpm is cast to int, so any fraction is cut off: 72.9 becomes 72.
                EntryValues reading = new EntryValues((int) entry.bpm, entry.measuredAt, entry.sourceName, false);
                StyledButton row = activity.createButton("\u2665  " + reading.value + " bpm \u00b7 " + MainActivity.timeAgo(reading.timestamp)
                        + " \u00b7 " + activity.getAppLabel(reading.source));
                // The sheet is handed on as a DeviceAction, so the Dialog given to this runnable
                // must also be one, or this cast throws ClassCastException.
                row.setOnClickListener(new HeartRateClickListener(activity, form, reading, onApply, (DeviceAction) sheet, (byte) 3));
                readings.addView(row, activity.sectionLayoutParams(6));
            }
        });
        // When no row is present at this point, the list shows a placeholder line rather than
        // staying blank.
        if (readings.getChildCount() == 0) {
            readings.addView(activity.createTextView(14f, activity.secondaryTextColor, "No wearable reading yet."));
        }
    }
}
