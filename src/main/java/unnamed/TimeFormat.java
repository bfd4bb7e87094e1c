package unnamed;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.TimeZone;

/** Parsing and display of amounts, readings, times and durations. */
public final class TimeFormat {
    private TimeFormat() {
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Trimmed, with a decimal comma read as a point. */
    public static String normalize(String s) {
        return s == null ? "" : s.trim().replace(',', '.');
    }

    /** A number in its shortest plain form ("1.50" gives "1.5"); other text trimmed. */
    public static String normalizeAmount(String s) {
        String n = normalize(s);
        try {
            return n.isEmpty() ? "" : new BigDecimal(n).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return s.trim();
        }
    }

    /** Blank, or a number not below zero. */
    public static boolean isValidAmount(String s) {
        if (blank(s)) return true;
        try {
            return new BigDecimal(normalize(s)).signum() >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** No amount, or a number above zero (a new timer's amounts). */
    public static boolean isValidNumber(String s) {
        try {
            return blank(s) || new BigDecimal(normalize(s)).signum() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static Integer parseInRange(String s, int min, int max) {
        if (blank(s)) return null;
        int value = Integer.parseInt(s.trim());
        if (value < min || value > max) throw new NumberFormatException("out of range: " + value);
        return value;
    }

    public static Integer parseWholeNumber(String s) { return parseInRange(s, 1, Integer.MAX_VALUE); }
    public static Integer parseBoundedNumber(String s) { return parseInRange(s, 0, 100); }
    public static Integer parsePairedNumber(String s) { return parseInRange(s, 1, Integer.MAX_VALUE); }
    public static Integer parseHeartRate(String s) { return parseInRange(s, 20, 300); }
    public static Integer parseRespiratoryRate(String s) { return parseInRange(s, 1, 100); }

    public static Double parseDecimal(String s) {
        return blank(s) ? null : Double.valueOf(normalize(s));
    }

    public static String formatDecimal(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    public static String formatAmount(String amount, String unit) {
        return (normalizeAmount(amount) + " " + (unit == null ? "" : unit.trim())).trim();
    }

    public static String formatScore(Integer score) {
        return String.valueOf(score);
    }

    /** The time between the two as days, hours and minutes ("2d 3h", "3h 5m", "12m", "<1m"). */
    public static String formatDuration(long from, long to) {
        long minutes = Math.max(0L, to - from) / 60000L;
        if (minutes < 1) return "<1m";
        long days = minutes / 1440, hours = minutes / 60 % 24, mins = minutes % 60;
        if (days > 0) return days + "d " + hours + "h";
        if (hours > 0) return hours + "h " + mins + "m";
        return mins + "m";
    }

    public static String formatDuration(long from, Long to) {
        return formatDuration(from, to.longValue());
    }

    public static String formatElapsed(long then, long now) {
        return formatDuration(then, now) + " ago";
    }

    public static long startOfDay(long time, TimeZone zone) {
        Calendar c = Calendar.getInstance(zone);
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static long startOfDay(long time) {
        return startOfDay(time, TimeZone.getDefault());
    }

    public static long nextDayStart(long time, TimeZone zone) {
        Calendar c = Calendar.getInstance(zone);
        c.setTimeInMillis(startOfDay(time, zone));
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }
}
