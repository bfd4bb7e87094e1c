/*
 * Immutable id, name and unit; the class is not final, so other types may extend it.
 */
package unnamed;

/** What a screen shows of a log: its id, name and unit. */
public class ReadingRecord {
    public final long id;
    public final String name;
    public final String unit;

    public ReadingRecord(long id, String name, String unit) {
        this.id = id;
        this.name = name;
        this.unit = unit;
    }
}
