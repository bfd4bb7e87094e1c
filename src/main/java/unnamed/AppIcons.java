/*
 * A constant holder for the stored icon names; it cannot be instantiated.
 */
package unnamed;

/** The launcher icons the app offers, by the name the "app_icon" preference stores. */
public final class AppIcons {
    public static final String[] NAMES = {"classic", "aura", "onyx", "midnight", "sunrise", "mono", "ember", "tide"};

    private AppIcons() {
    }
}
