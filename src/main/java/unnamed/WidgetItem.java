package unnamed;

import java.text.DateFormat;
import java.util.Date;

/**
 * A log as a widget shows it: its names, its last entry and its running total text.
 */
public class WidgetItem {
    public final long id;
    public final long lastLoggedAt;
    public final String name;
    public final String unit;
    public final String label;
    public final String dose;
    public final String totalText;
    public final String lastLabel;
    public final String lastNote;
    public final String defaultNote;

    public WidgetItem(long id, long lastTime, String name, String unit, String label, String dose, String totalText) {
        this.id = id;
        this.lastLoggedAt = lastTime;
        this.name = name == null ? "" : name;
        this.unit = unit == null ? "" : unit;
        this.label = label == null ? "" : label;
        this.dose = dose == null ? "" : dose;
        this.totalText = totalText == null ? "" : totalText;
        this.lastLabel = lastTime > 0L ? DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(lastTime)) : "";
        this.lastNote = "";
        this.defaultNote = lastTime > 0L ? DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(lastTime)) : "";
    }
}
