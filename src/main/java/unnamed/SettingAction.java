package unnamed;

import com.fennolin.app.AodCustomizeActivity;

/**
 * One tap on an Always-On Display setting: 0 cycles the card layout, 1 the density, 2 the log
 * images, 3 shows or hides the display-rate badge, 4 moves to the next layout preset. The
 * screen is rebuilt after each change.
 */
public final class SettingAction implements Runnable {
    public final AodCustomizeActivity activity;
    public final byte kind;

    public SettingAction(AodCustomizeActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        SecureSettingsStore settings = activity.settings;
        AodConfig old = settings.loadAodConfig();
        switch (kind) {
            case 0:
                settings.saveAodConfig(old.withTiming(old.interval % 3 + 1, old.density, old.displayMode));
                break;
            case 1:
                settings.saveAodConfig(old.withTiming(old.interval, old.density % 3 + 1, old.displayMode));
                break;
            case 2:
                settings.saveAodConfig(old.withTiming(old.interval, old.density, old.displayMode % 3 + 1));
                break;
            case 3:
                settings.prefs.edit().putBoolean("aod_refresh_visible", !settings.prefs.getBoolean("aod_refresh_visible", true)).apply();
                break;
            default:
                // Presets are modes 1 to 6; the custom type 7 moves on to preset 2.
                settings.saveAodConfig(AodConfig.fromMode(old.type % 6 + 1));
                break;
        }
        activity.rebuildUi();
    }
}
