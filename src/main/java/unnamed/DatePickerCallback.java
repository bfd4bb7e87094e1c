/*
 * Handles a time picked from the calendar on the log form. The picked millis are written into an
 * array that the form shares, the time row is relabelled, and the summary text is rebuilt from the
 * form's fields.
 */
package unnamed;

import android.widget.TextView;

import com.fennolin.app.MainActivity;

/**
 * A measurement time picked from the calendar: it is stored, shown on the time row, and the
 * measurement summary is refreshed.
 */
public final class DatePickerCallback implements TimeCallback {
    public final MainActivity activity;
    /**
     * A one-element holder shared with whoever built this callback; writing slot 0 is how the
     * picked time reaches them.
     */
    public final long[] time;
    public final TextView timeLabel;
    public final ExecutorProvider summary;
    public final BluetoothDeviceManager form;

    public DatePickerCallback(MainActivity activity, long[] time, TextView timeLabel, ExecutorProvider summary, BluetoothDeviceManager form) {
        this.activity = activity;
        this.time = time;
        this.timeLabel = timeLabel;
        this.summary = summary;
        this.form = form;
    }

    @Override
    public void onTimeSelected(long timeMillis) {
        time[0] = timeMillis;
        timeLabel.setText("Time                                      " + MainActivity.formatTime(timeMillis) + "  \u203a");
        ((TextView) summary.summaryView).setText(MainActivity.summarizeVitals(form, "Add measurements"));
    }
}
