/*
 * Static helpers that turn the 1-based codes of the AOD settings into the strings or list indexes
 * they are stored under. Each array lookup uses the code minus 1, so a code outside its range
 * throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

/**
 * The Always-On Display settings are stored by name: each enum value (1-based code) has the key it
 * is saved under. ordinals also serves the other 1-based enums (the NFC automation actions).
 */
public final class AodEnums {
    private AodEnums() {
    }

    /** Codes 1 to count, in order. */
    public static int[] ordinals(int count) {
        int[] codes = new int[count];
        // A count of 3 gives {1, 2, 3}, a count of 0 gives an empty array, and a negative count
        // throws.
        for (int i = 0; i < count; i++) codes[i] = i + 1;
        return codes;
    }

    /** Layout presets 1 to 6 by number; 7 is the custom mix the area edits make. */
    public static String presetKey(int preset) { return preset == 7 ? "CUSTOM" : "PRESET_" + preset; }

    /** Card layouts 1 to 3, under the keys the AOD layout setting stores. */
    public static String layoutKey(int layout) { return new String[]{"auto", "list", "grid"}[layout - 1]; }

    /** Densities 1 to 3, under the keys the AOD density setting stores. */
    public static String densityKey(int density) { return new String[]{"auto", "comfortable", "compact"}[density - 1]; }

    /** Levels 1 to 5, as the customize screen names them. */
    public static String elementKey(int level) { return new String[]{"HIDDEN", "COMPACT", "NORMAL", "LARGE", "HERO"}[level - 1]; }

    /** Cover modes 1 to 3 are stored as the settings list's index 0 to 2 (off, full colour, OLED monochrome). */
    public static int coverModeValue(int coverMode) { return coverMode - 1; }
}
