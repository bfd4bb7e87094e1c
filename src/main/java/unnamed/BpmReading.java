/*
 * Immutable pair of a heart rate and the time it was taken, both fixed in the constructor.
 */
package unnamed;

/** The last heart rate the companion app sent, with its time. */
public final class BpmReading {
    public final int bpm;
    public final long timestamp;

    public BpmReading(int bpm, long timestamp) {
        this.bpm = bpm;
        this.timestamp = timestamp;
    }
}
