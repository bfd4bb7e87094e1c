/*
 * An immutable result; of is a static factory that does exactly what the constructor does.
 */
package unnamed;

/**
 * The outcome of a breathing-rate measurement: the rate in breaths per minute (null when none was
 * accepted), its quality score, the analysed duration in ms, a summary for the user (empty on
 * success) and the debug details.
 */
public final class MeasurementResult {
    /**
     * Boxed so that "no accepted rate" stays distinct from any numeric rate, including 0.
     */
    public final Integer rate;
    /**
     * Quality, duration and summary are set even when rate is null, so a rejected measurement
     * still carries them.
     */
    public final int quality;
    public final long durationMs;
    public final String summary;
    public final DebugInfo debug;

    public MeasurementResult(Integer rate, int quality, long durationMs, String summary, DebugInfo debug) {
        this.rate = rate;
        this.quality = quality;
        this.durationMs = durationMs;
        this.summary = summary;
        this.debug = debug;
    }

    public static MeasurementResult of(Integer rate, int quality, long durationMs, String summary, DebugInfo debug) {
        return new MeasurementResult(rate, quality, durationMs, summary, debug);
    }
}
