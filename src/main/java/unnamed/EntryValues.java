/*
 * Immutable holder for one heart-rate reading; the constructor copies value, time and source into
 * final fields.
 */
package unnamed;

/** A heart-rate reading another app wrote to the phone's health store: value, time and writing app. */
public final class EntryValues {
    public final int value;
    public final long timestamp;
    public final String source;

    public EntryValues(int value, long timestamp, String source, boolean unused) {
        this.value = value;
        this.timestamp = timestamp;
        this.source = source;
    }
}
