/*
 * Reads the stored AOD config once. It then either saves a copy with one timing value advanced and
 * rebuilds the screen, or opens a single-choice dialog whose listener does the saving. The dialog
 * kinds return early, so rebuildUi runs only after a direct save.
 */
package unnamed;

import android.app.AlertDialog;

import com.fennolin.app.AodCustomizeActivity;

import java.util.Locale;

/**
 * One tap on an Always-On Display setting: 0 cycles the card layout, 1 the density, 2 the log
 * images (the screen is rebuilt after each); 3 asks whether the display-rate badge is shown
 * (ClickHandler kind 0 saves it) and 4 offers the layout presets (ChoiceClickListener kind 0).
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
                // value % 3 + 1 cycles 1 → 2 → 3 → 1. A stored 0 or an out-of-range value is first
                // mapped into that range; for example 5 becomes 3.
                settings.saveAodConfig(old.withTiming(old.interval % 3 + 1, old.density, old.displayMode));
                break;
            case 1:
                settings.saveAodConfig(old.withTiming(old.interval, old.density % 3 + 1, old.displayMode));
                break;
            case 2:
                settings.saveAodConfig(old.withTiming(old.interval, old.density, old.displayMode % 3 + 1));
                break;
            case 3:
                new AlertDialog.Builder(activity).setTitle("Render / display rate")
                        .setSingleChoiceItems(new CharSequence[]{"Shown", "Hidden"}, settings.prefs.getBoolean("aod_refresh_visible", true) ? 0 : 1,
                                new ClickHandler(activity, (byte) 0))
                        .setNegativeButton("Cancel", null).show();
                return;
            default:
                // Presets are modes 1 to 6; 7 is the custom mix the area edits make.
                int[] presets = {1, 2, 3, 4, 5, 6};
                CharSequence[] labels = new CharSequence[presets.length];
                int checked = -1;
                for (int i = 0; i < presets.length; i++) {
                    // Builds a label from a preset key: lowercase it, turn underscores into
                    // spaces, then upper-case the first letter, so FOO_BAR becomes Foo bar.
                    String name = AodEnums.presetKey(presets[i]).toLowerCase(Locale.ROOT).replace('_', ' ');
                    labels[i] = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                    // checked stays -1 when the current type is not a preset, such as custom mode
                    // 7, so the dialog opens with nothing selected.
                    if (presets[i] == old.type) checked = i;
                }
                new AlertDialog.Builder(activity).setTitle("Layout preset")
                        .setSingleChoiceItems(labels, checked, new ChoiceClickListener(activity, presets, (byte) 0))
                        .setNegativeButton("Cancel", null).show();
                return;
        }
        activity.rebuildUi();
    }
}
