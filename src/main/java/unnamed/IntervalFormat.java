/*
 * Formats the time left in a configured interval, and computes the interval's end time and
 * remaining milliseconds from a start time, a length in minutes and the current time.
 */
package unnamed;

public abstract class IntervalFormat {
   public static String formatRemaining(long remainingMillis) {
      if (remainingMillis <= 0L) {
         return "Configured interval complete";
      } else {
         // Round up to whole minutes, at least one
         long totalMinutes = Math.max(1L, (remainingMillis + 59999L) / 60000L);
         long hours = totalMinutes / 60L;
         long minutes = totalMinutes % 60L;
         StringBuilder text;
         if (hours == 0L) {
            text = new StringBuilder("Configured interval · ");
            text.append(minutes);
            text.append(" min remaining");
            return text.toString();
         } else if (minutes == 0L) {
            return Strings.build(new StringBuilder("Configured interval · ").append(hours), hours == 1L ? "" : "", " remaining");
         } else {
            text = new StringBuilder("Configured interval · ");
            text.append(hours);
            text.append("");
            text.append(minutes);
            text.append("m remaining");
            return text.toString();
         }
      }
   }

   public static TimeWindow computeWindow(int intervalMinutes, long startMillis, long nowMillis) {
      // A start of 0 or less, or a non-positive interval, yields a window with end 0 and 0
      // remaining.
      if (startMillis > 0L && intervalMinutes > 0) {
         long minutes = (long) intervalMinutes;
         long endMillis = Long.MAX_VALUE;
         long intervalMillis = Long.MAX_VALUE;

         // Saturate at Long.MAX_VALUE on overflow
         try {
            intervalMillis = Math.multiplyExact(minutes, 60000L);
         } catch (ArithmeticException e) {
         }

         try {
            endMillis = Math.addExact(startMillis, intervalMillis);
         } catch (ArithmeticException e) {
         }

         // For example, interval 30, start 1000 and now 601000 give an 1800000 ms interval, end
         // 1801000 and remaining 1200000. An end already in the past is clamped to 0.
         long remaining = Math.max(0L, endMillis - nowMillis);
         return new TimeWindow(endMillis, remaining);
      } else {
         return new TimeWindow(0L, 0L);
      }
   }
}
