/*
 * Mutable holder whose three untyped fields its users fill in after construction.
 */
package unnamed;

/** A row of a day's totals: the log it stands for and its entry. */
public final class DayTotals {
    public Object key;
    public Object entryId;
    public Object rowTopOffset;
}
