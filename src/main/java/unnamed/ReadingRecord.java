package unnamed;

/** What a screen shows of a log: its id, name and unit, and the label and detail lines. */
public class ReadingRecord {
    public final long id;
    public final String name;
    public final String unit;
    public final String label;
    public final String detail;

    public ReadingRecord(long id, String name, String unit, String label, String detail) {
        this.id = id;
        this.name = name;
        this.unit = unit;
        this.label = label;
        this.detail = detail;
    }
}
