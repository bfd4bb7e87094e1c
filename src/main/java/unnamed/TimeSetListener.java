package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * The second step of date-then-time picking: the chosen time of day goes onto the chosen date
 * and the callback gets the result.
 */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar calendar;
    public final TimeCallback callback;

    public TimeSetListener(Calendar calendar, TimeCallback callback) {
        this.calendar = calendar;
        this.callback = callback;
    }

    @Override
    public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        callback.onTimeSelected(calendar.getTimeInMillis());
    }
}
