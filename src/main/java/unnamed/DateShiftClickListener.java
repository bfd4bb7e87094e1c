/*
 * Handles taps on the previous and next controls for the activity's history and day views. The
 * kind byte picks one of four branches. Each branch first reports the click to the activity, then
 * computes a shifted month or day in the stored time zone and redraws the screen, passing the
 * start time, amount text and date text through unchanged.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;

import java.util.TimeZone;

/**
 * Moves the history month (kinds 0 and 1) or the shown day (other kinds) one step back or forward.
 */
public final class DateShiftClickListener implements View.OnClickListener {
    /**
     * 0 steps historyMonth back one month, 1 forward one month, 2 back one day from
     * dayStartMillis, and any other value, such as 3, forward one day.
     */
    public final byte kind;

    public final MainActivity mainActivity;

    public final long startTime;

    public final String amountText;

    public final String dateText;

    /**
     * Used for every month and day shift, so month and day boundaries follow this zone.
     */
    public final TimeZone timeZone;

    /**
     * Both constructors set all six fields; they differ only in parameter order.
     */
    public DateShiftClickListener(MainActivity activity, long startTime, String amountText,
                                  String dateText, TimeZone timeZone, byte kind) {
        this.kind = kind;
        mainActivity = activity;
        this.startTime = startTime;
        this.amountText = amountText;
        this.dateText = dateText;
        this.timeZone = timeZone;
    }

    @Override
    public final void onClick(View v) {
        String rawValue = dateText;
        String str = amountText;
        long timeMillis = startTime;
        TimeZone dayTimeZone = timeZone;
        MainActivity ctx = mainActivity;
        switch (kind) {
            case 0: {
                Uri uri = MainActivity.BASE_URI;
                final TimeZone tempTimeZone = dayTimeZone;
                // Every branch reports the click before changing state or redrawing.
                ctx.onViewClick(v);
                // The new month is written back to the activity before showHistory runs, so each
                // tap moves one month further from the last stored value.
                mainActivity.historyMonth =
                        MainActivity.monthOffsetMillis(
                                -1,
                                mainActivity.historyMonth,
                                tempTimeZone);
                mainActivity.showHistory(timeMillis, str, rawValue);
                break;
            }
            case 1: {
                Uri uri = MainActivity.BASE_URI;
                final TimeZone tempTimeZone = dayTimeZone;
                ctx.onViewClick(v);
                mainActivity.historyMonth =
                        MainActivity.monthOffsetMillis(
                                1,
                                mainActivity.historyMonth,
                                tempTimeZone
                        );
                mainActivity.showHistory(timeMillis, str, rawValue);
                break;
            }
            case 2: {
                Uri uri = MainActivity.BASE_URI;
                MainActivity activityx = ctx;
                activityx.onViewClick(v);
                // The previous day is computed from the activity's current dayStartMillis and
                // handed to showDayScreen as its last argument instead of being stored here.
                long shiftedDate = DateUtils2.addDays(-1,
                        activityx.dayStartMillis, dayTimeZone);
                activityx.showDayScreen(
                        this.startTime,
                        this.amountText,
                        this.dateText,
                        shiftedDate);
                break;
            }
            // Catches every kind above 2 and any negative byte, moving one day forward.
            default: {
                Uri uri = MainActivity.BASE_URI;
                final MainActivity activityx = ctx;
                final long longValue = timeMillis;
                final TimeZone tempTimeZone = dayTimeZone;
                activityx.onViewClick(v);
                long shiftedDate = DateUtils2.addDays(
                        1,
                        activityx.dayStartMillis,
                        tempTimeZone
                );
                activityx.showDayScreen(
                        longValue,
                        str,
                        rawValue,
                        shiftedDate
                );
            }
        }
    }

    public DateShiftClickListener(MainActivity activity, TimeZone timeZone, long startTime,
                                  String amountText, String dateText, byte kind) {
        this.kind = kind;
        mainActivity = activity;
        this.timeZone = timeZone;
        this.startTime = startTime;
        this.amountText = amountText;
        this.dateText = dateText;
    }
}
