/*
 * An immutable holder filled once by the constructor; bpm is a whole number stored as a long
 * alongside the measurement time.
 */
package unnamed;

/** The latest heart rate in the phone's health store, when it was measured and which app wrote it. */
public final class HeartRateEntry {
    public final long bpm;
    public final long measuredAt;
    public final String sourceName;

    public HeartRateEntry(long bpm, long measuredAt, String sourceName) {
        this.bpm = bpm;
        this.measuredAt = measuredAt;
        this.sourceName = sourceName;
    }
}
