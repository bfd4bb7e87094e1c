/*
 * Three fixed choices, each carrying a stored key plus the label and description the settings
 * show.
 */
package unnamed;

/**
 * The Always-On Display's refresh-rate choice, saved under its key.
 */
public enum RefreshRateMode {
    BATTERY("battery", "Battery saver", "Lowest refresh rate the display offers"),
    STANDARD("standard", "60 Hz", "Standard 60 Hz refresh rate"),
    MAX("max", "MAX", "Highest refresh rate the display offers");

    /**
     * key is the persisted form, so changing it would break choices already saved.
     */
    public final String key;
    public final String label;
    public final String description;

    RefreshRateMode(String key, String label, String description) {
        this.key = key;
        this.label = label;
        this.description = description;
    }
}
