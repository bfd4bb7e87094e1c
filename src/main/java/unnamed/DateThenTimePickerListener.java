/*
 * Chains a date pick into a time pick. Once a date is chosen, it is applied to a calendar seeded
 * from the stored time, and a time picker opens prefilled with that time of day in the device's 12
 * or 24 hour format. The TimeSetListener it creates receives that calendar and the callback.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.net.Uri;
import android.text.format.DateFormat;
import android.widget.DatePicker;

import com.fennolin.app.MainActivity;

import java.util.Calendar;

public final class DateThenTimePickerListener implements DatePickerDialog.OnDateSetListener {
   public final MainActivity activity;
   public final long timeMillis;
   public final TimeCallback callback;

   public DateThenTimePickerListener(MainActivity activity, long timeMillis, TimeCallback callback) {
      super();
      this.activity = activity;
      this.timeMillis = timeMillis;
      this.callback = callback;
   }

   @Override
   public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
      Uri uri = MainActivity.CONTROLLER_URI;
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(this.timeMillis);
      // Only year, month and day are replaced: a stored time of 14:35 stays 14:35 on the newly
      // picked date. The month is zero-based, as DatePicker delivers it.
      calendar.set(year, month, dayOfMonth);
      TimeSetListener listener = new TimeSetListener(calendar, this.callback);
      // The kept time prefills the time picker.
      int hour = calendar.get(Calendar.HOUR_OF_DAY);
      int minute = calendar.get(Calendar.MINUTE);
      MainActivity activity = this.activity;
      boolean is24Hour = DateFormat.is24HourFormat(activity);
      TimePickerDialog timeDialog = new TimePickerDialog(activity, listener, hour, minute, is24Hour);
      timeDialog.show();
   }
}
