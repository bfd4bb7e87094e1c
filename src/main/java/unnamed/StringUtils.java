package unnamed;

/** More shared helpers R8 merged into one class: enum names and an unsupported-operation failure. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Layout presets 1 to 6 by number; 7 is the custom mix the area edits make. */
    public static String presetName(int preset) { return preset == 7 ? "CUSTOM" : "PRESET_" + preset; }

    /** Card layouts 1 to 3, as the customize screen names them. */
    public static String intervalName(int interval) { return new String[]{"AUTO", "LIST", "GRID"}[interval - 1]; }

    /** Densities 1 to 3, as the customize screen names them. */
    public static String densityName(int density) { return new String[]{"AUTO", "COMFORTABLE", "COMPACT"}[density - 1]; }

    public static RuntimeException failureFor(Object message) {
        return new UnsupportedOperationException("Unsupported for " + message.getClass().getName());
    }
}
