package unnamed;

/** A heart-rate reading another app wrote to the phone's health store: value, time and writing app. */
public final class EntryValues {
    public final int value;
    public final int bpm;
    public final long timestamp;
    public final long time;
    public final long observedAt;
    public final String source;
    public final String sourceId;

    public EntryValues(int value, long timestamp, String source, boolean unused) {
        this.value = value;
        this.bpm = value;
        this.timestamp = timestamp;
        this.time = timestamp;
        this.observedAt = timestamp;
        this.source = source;
        this.sourceId = source;
    }
}
