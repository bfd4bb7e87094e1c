/*
 * Holds an immutable log entry: one of two counts, a percent, a duration, a flag, a label and a
 * RestoreManager. The constructor clamps percent to 0–100 and duration to at least 0, and turns a
 * null label into an empty string. For example, 150 becomes 100 and -5 becomes 0. The two
 * factories fill only one count slot. They set enabled to whether that count is present, and keep
 * the label only when the count is null.
 */
package unnamed;

public final class LogRecord {
    public final Integer primaryCount;
    public final Integer secondaryCount;
    public final int percent;
    public final long durationMs;
    public final boolean enabled;
    public final String label;
    public final RestoreManager policy;

    public LogRecord(
        Integer primaryCount,
        Integer secondaryCount,
        int percent,
        long durationMs,
        boolean enabled,
        String label,
        RestoreManager policy) {
      this.primaryCount = primaryCount;
      this.secondaryCount = secondaryCount;
      this.percent = Math.max(0, Math.min(100, percent));
      this.durationMs = Math.max(0L, durationMs);
      this.enabled = enabled;
      this.label = label == null ? "" : label;
      this.policy = policy;
    }

    public static LogRecord fromPrimary(
        Integer count, int percent, long durationMs, String label, RestoreManager reason) {
      return new LogRecord(
          count, null, percent, durationMs, count != null, count != null ? "" : label, reason);
    }

    public static LogRecord fromSecondary(
        Integer count, int percent, long durationMs, String label, RestoreManager reason) {
      return new LogRecord(
          null, count, percent, durationMs, count != null, count != null ? "" : label, reason);
    }
}
