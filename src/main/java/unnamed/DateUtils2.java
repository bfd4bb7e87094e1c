/*
 * Does calendar-day arithmetic in a given time zone: moving a time to the start of a later day,
 * counting the days a span touches, a rounded percentage change, and splitting timestamped records
 * into one bucket per day. Day boundaries all come from TimeFormat.startOfDay and addDays, so
 * counts and buckets share the same edges.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateUtils2 {

  /**
   * startTime is snapped to its day start before adding, so the result is a midnight in timeZone;
   * field 6 is Calendar.DAY_OF_YEAR, which add() carries into the month and year.
   */
  public static long addDays(final int days, final long startTime, final TimeZone timeZone) {
    final Calendar instance = Calendar.getInstance(timeZone, Locale.getDefault());
    instance.setTimeInMillis(TimeFormat.startOfDay(startTime, timeZone));
    instance.add(6, days);
    return instance.getTimeInMillis();
  }

  public static int countDays(final long start, final long end, final TimeZone timeZone) {
    long i = 0L;
    long n = TimeFormat.startOfDay(start, timeZone);
    // The last counted day is the one holding end - 1, so an end exactly at midnight doesn't count
    // its own day: start day1 10:00 and end day3 00:00 give days 1 and 2, result 2. Taking the max
    // with start makes the result at least 1.
    final long r = TimeFormat.startOfDay(Math.max(start, end - 1L), timeZone);
    int n2 = 0;
    while (n <= r && n2 < 100000) {
      ++n2;
      n = addDays(1, n, timeZone);
    }
    if (n2 >= 0) {
      i = n2;
    }
    return Math.max(0, (int) i);
  }

  public static Integer percentChange(final double previous, final double current) {
    Integer n;
    // Only a positive, finite previous and a finite current give a value: previous 40 and current
    // 50 give (10 / 40) * 100 = 25.
    if (previous > 0.0 && !Double.isNaN(previous) && !Double.isInfinite(previous) && !Double.isNaN(current) && !Double.isInfinite(current)) {
      final double pct = (current - previous) / previous * 100.0;
      if (!Double.isNaN(pct) && !Double.isInfinite(pct)) {
        n = (int) Math.round(pct);
      } else {
        n = null;
      }
    } else {
      n = null;
    }
    return n;
  }

  public static DaySeries buildDaySeries(final ArrayList entries, final long start, final long end, final TimeZone timeZone, final String scale) {
    int i = 0;
    final long startMs = TimeFormat.startOfDay(start, timeZone);
    final long endMs = TimeFormat.startOfDay(end, timeZone);
    final ArrayList groups = new ArrayList();
    if (endMs <= startMs) {
      return new DaySeries(groups, new ArrayList(), scale);
    }
    // Records before startMs or at or after endMs are dropped, so the day that contains end gets
    // no bucket.
    final ArrayList window = new ArrayList();
    for (final Object next : entries) {
      if (next != null && ((EventRecord) next).timestamp >= startMs && ((EventRecord) next).timestamp < endMs) {
        window.add((EventRecord) next);
      }
    }
    window.sort(new SortComparator((byte) 5));
    int x = 0;
    long groupStart = startMs;
    while (groupStart < endMs && i < 200000) {
      final long groupEnd = addDays(1, groupStart, timeZone);
      final ArrayList filtered = new ArrayList();
      // This single pass assumes window is in ascending timestamp order; each record lands in the
      // first day whose end is past its timestamp.
      while (x < window.size() && ((EventRecord) window.get(x)).timestamp < groupEnd) {
        filtered.add((EventRecord) window.get(x));
        ++x;
      }
      groups.add(new DayBucket(groupStart, scale, filtered));
      groupStart = groupEnd;
      ++i;
    }
    return new DaySeries(groups, window, scale);
  }
}
