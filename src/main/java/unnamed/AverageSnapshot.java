/*
 * Wraps text that was already worked out; format() returns it unchanged and does no formatting of
 * its own.
 */
package unnamed;

/** A tracker's summary line for the home-screen widget, as the database worked it out. */
public class AverageSnapshot {
    public final String text;

    public AverageSnapshot(String text) {
        this.text = text;
    }

    public String format() {
        return this.text;
    }
}
