/*
 * Event record of final fields with two constructors that normalize differently. The six-argument
 * one turns null label, detail and source into empty strings and clamps count to at least 0. The
 * seven-argument one, used by of, keeps label and source as given, clamps duration instead and
 * ignores its last int. So a count of -3 becomes 0 in the first but stays -3 through of.
 */
package unnamed;

public final class TaggedEvent {
    public final String label;
    public final String detail;
    public final long timestamp;
    public final Object source;
    public final long duration;
    public final int count;

    public TaggedEvent(long timestamp, String label, String detail, String source, long duration, int count) {
        this.timestamp = timestamp;
        this.label = label != null ? label : "";
        this.detail = detail != null ? detail : "";
        this.source = source != null ? source : "";
        this.duration = duration;
        this.count = Math.max(0, count);
    }

    public static TaggedEvent of(int count, ActionRequest source, String label) {
        return new TaggedEvent(count, source, label, 0L, "", 0L, 0);
    }

    public TaggedEvent(int count, ActionRequest source, String label, long timestamp, String detail,
        long duration, int ignore) {
        this.count = count;
        this.source = source;
        this.label = label;
        this.timestamp = timestamp;
        this.detail = detail != null ? detail : "";
        this.duration = Math.max(0L, duration);
    }
}
