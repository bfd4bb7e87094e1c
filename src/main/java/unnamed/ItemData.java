/*
 * An immutable triple; the id is kept as a string, not a numeric row id.
 */
package unnamed;

/** A log's name and unit under its id. */
public final class ItemData {
    public final String id;
    public final String name;
    public final String unit;

    public ItemData(String id, String name, String unit) {
        this.id = id;
        this.name = name;
        this.unit = unit;
    }
}
