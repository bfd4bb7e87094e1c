/*
 * Immutable snapshot built from six inputs; every text input that is null is stored as an empty
 * string, so a widget can put it straight into a view.
 */
package unnamed;

/**
 * A log as a widget shows it: its name, its last entry's amount and unit, and today's total text.
 * Each value is read under the names the widgets give it.
 */
public class WidgetItem {
    public final long id;
    public final long lastTime;
    public final long lastLoggedAt;
    public final String name;
    public final String defaultNote;
    public final String label;
    public final String lastNote;
    public final String dose;
    public final String lastLabel;
    public final String totalText;

    /**
     * Values are stored twice under paired names: lastLoggedAt with lastTime, defaultNote with
     * name, lastNote with the unit held in label, lastLabel with dose; each pair always holds the
     * same value, while totalText stands alone.
     */
    public WidgetItem(long id, long lastTime, String name, String unit, String lastAmount, String totalText) {
        this.id = id;
        this.lastTime = lastTime;
        this.lastLoggedAt = lastTime;
        this.name = name == null ? "" : name;
        this.defaultNote = this.name;
        this.label = unit == null ? "" : unit;
        this.lastNote = this.label;
        this.dose = lastAmount == null ? "" : lastAmount;
        this.lastLabel = this.dose;
        this.totalText = totalText == null ? "" : totalText;
    }
}
