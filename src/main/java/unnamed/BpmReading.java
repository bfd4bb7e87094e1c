package unnamed;

/** The last heart rate the companion app sent, with the time it was taken and received. */
public final class BpmReading {
    public final int bpm;
    public final long timestamp;
    public final long receivedAt;

    public BpmReading(int bpm, long timestamp) {
        this.bpm = bpm;
        this.timestamp = timestamp;
        this.receivedAt = timestamp;
    }
}
