/*
 * Builds a scrolling settings screen for the always-on display from the stored AodConfig, and
 * rebuilds the whole screen after every change. rebuildUi reads the config, shows a live preview,
 * and adds one button per setting under section headers; each button carries an action or callback
 * object tagged with a byte. updateTopArea and updateLogArea copy the stored config with some
 * level fields replaced, save it through the settings store, then call rebuildUi so the preview
 * and labels show the new values. The scroll position survives a rebuild.
 */
package com.fennolin.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.ai1;
import unnamed.AodEnums;
import unnamed.BaseActivity;
import unnamed.EdgeToEdgeHelper;
import unnamed.ActionButton;
import unnamed.SecureSettingsStore;
import unnamed.AodConfig;
import unnamed.SelectionCallback;
import unnamed.LevelCycleAction;
import unnamed.SettingAction;
import unnamed.ViewInsetsHelper;
import unnamed.AodPreviewView;

public final class AodCustomizeActivity extends BaseActivity {
    public static final int NO_FLAG;
    /**
     * settings is the store that every read and save goes through; scrollView is the single
     * content view, refilled on each rebuild; preview is replaced on each rebuild.
     */
    public SecureSettingsStore settings; public ScrollView scrollView; public AodPreviewView preview;

    static {
        NO_FLAG = 0;
    }

    @Override public final void onCreate(Bundle state) {
        super.onCreate(state); setTitle("Customize Always-On Display"); settings = new SecureSettingsStore(this);
        scrollView = new ScrollView(this); scrollView.setFillViewport(true); scrollView.setBackgroundColor(Color.BLACK);
        setContentView(scrollView); EdgeToEdgeHelper.apply(scrollView); rebuildUi();
    }

    // Sets the active log area levels; 0 keeps the current level.
    public final void updateLogArea(int identity, int timer, int lastLog, int secondary) {
        // Every field of the stored config is copied, so fields not passed here keep their values.
        // The four log-area levels go into step, ceiling, window and repeat in that order, and
        // rebuildUi reads these back for the matching rows. For example, updateLogArea(0, 4, 0, 0)
        // changes only ceiling, the Primary timer row, to 4.
        AodConfig old = settings.loadAodConfig();
        settings.saveAodConfig(new AodConfig(7, old.interval, old.density, old.displayMode, old.timeout, old.delay, old.count,
                old.threshold, old.level, identity == 0 ? old.step : identity, timer == 0 ? old.ceiling : timer,
                lastLog == 0 ? old.window : lastLog, secondary == 0 ? old.repeat : secondary));
        rebuildUi();
    }

    // Sets the top area levels; 0 keeps the current level.
    public final void updateTopArea(int clock, int battery, int wifi, int cellular, int bluetooth) {
        // Clock, battery, Wi-Fi, cellular and Bluetooth map to timeout, delay, count, threshold
        // and level, the same fields rebuildUi shows in the Top area rows; a 0 argument keeps the
        // old value.
        AodConfig old = settings.loadAodConfig();
        settings.saveAodConfig(new AodConfig(7, old.interval, old.density, old.displayMode, clock == 0 ? old.timeout : clock,
                battery == 0 ? old.delay : battery, wifi == 0 ? old.count : wifi, cellular == 0 ? old.threshold : cellular,
                bluetooth == 0 ? old.level : bluetooth, old.step, old.ceiling, old.window, old.repeat));
        rebuildUi();
    }

    /**
     * Converts density-independent pixels to whole pixels by rounding; for example, 20 dp at
     * density 2.75 gives 55 px.
     */
    public final int toPx(int dp) { return Math.round(dp * getResources().getDisplayMetrics().density); }

    /**
     * Adds one row showing a level from 1 (Hidden) to 5 (Hero). The name is lowercased and
     * capitalised, so level 3 becomes "Normal". The row's action is a LevelCycleAction built from
     * the category, the current level and the callback.
     */
    public final void levelButton(LinearLayout root, String category, int level, SelectionCallback callback) {
        String name;
        if (level == 1) name = "HIDDEN"; else if (level == 2) name = "COMPACT"; else if (level == 3) name = "NORMAL";
        else if (level == 4) name = "LARGE"; else if (level == 5) name = "HERO"; else throw null;
        String lower = name.toLowerCase(Locale.ROOT).replace('_', ' ');
        actionButton(root, category, Character.toUpperCase(lower.charAt(0)) + lower.substring(1), "Hidden, compact, normal, large, or hero",
                new LevelCycleAction(this, category, level, callback, (byte) 0));
    }

    public final void rebuildUi() {
        AodConfig config = settings.loadAodConfig();
        // The scroll offset is read before the old content is removed, so it can be restored once
        // the new tree is attached.
        int y = scrollView.getScrollY(); LinearLayout root = new LinearLayout(this); root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(toPx(20), toPx(20), toPx(20), toPx(40));
        TextView title = new TextView(this); title.setText("AOD 3.0"); title.setTextSize(28);
        title.setTextColor(Color.WHITE); root.addView(title);
        int muted = Color.rgb(155, 155, 160);
        TextView subtitle = new TextView(this);
        subtitle.setText("A glanceable display shaped around your phone, not across it.");
        subtitle.setTextSize(14); subtitle.setTextColor(muted);
        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        subtitleParams.topMargin = toPx(4); root.addView(subtitle, subtitleParams);
        preview = new AodPreviewView(this, config); preview.setContentDescription("Live Always-On Display preview");
        root.addView(preview, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, toPx(300)));
        // The preview gets its own insets listener, and requestApplyInsets asks the system to send
        // insets again now that this new preview exists.
        SelectionCallback insetsListener = new SelectionCallback(this, (byte) 0);
        WeakHashMap registry = ai1.a;
        ViewInsetsHelper.setInsetsListener(preview, insetsListener);
        preview.requestApplyInsets();

        sectionHeader(root, "Presets");
        // Preset keys are lowercased, underscores become spaces, and the first letter is
        // capitalised, so a key such as FOO_BAR reads "Foo bar".
        String preset = AodEnums.presetKey(config.type).toLowerCase(Locale.ROOT).replace('_', ' ');
        actionButton(root, "Layout preset", Character.toUpperCase(preset.charAt(0)) + preset.substring(1),
                "A starting point — individual choices remain editable", new SettingAction(this, (byte) 4));

        sectionHeader(root, "Top area");
        // Each level row reads the config field that updateTopArea or updateLogArea writes for it,
        // and passes a SelectionCallback with its own byte tag.
        levelButton(root, "Clock", config.timeout, new SelectionCallback(this, (byte) 8));
        levelButton(root, "Battery", config.delay, new SelectionCallback(this, (byte) 9));
        levelButton(root, "Wi-Fi", config.count, new SelectionCallback(this, (byte) 1));
        levelButton(root, "Cellular", config.threshold, new SelectionCallback(this, (byte) 2));
        levelButton(root, "Bluetooth", config.level, new SelectionCallback(this, (byte) 3));

        sectionHeader(root, "Active log area");
        levelButton(root, "Log identity", config.step, new SelectionCallback(this, (byte) 4));
        levelButton(root, "Primary timer", config.ceiling, new SelectionCallback(this, (byte) 5));
        levelButton(root, "Last-log information", config.window, new SelectionCallback(this, (byte) 6));
        levelButton(root, "Secondary information", config.repeat, new SelectionCallback(this, (byte) 7));

        sectionHeader(root, "Presentation");
        String cardLayout;
        // Interval values 1 to 3 map to Auto, List and Grid; the name is lowercased and then
        // capitalised for the label.
        if (config.interval == 1) cardLayout = "AUTO"; else if (config.interval == 2) cardLayout = "LIST";
        else if (config.interval == 3) cardLayout = "GRID"; else throw null;
        String cardLabel = cardLayout.toLowerCase(Locale.ROOT);
        actionButton(root, "Card layout", Character.toUpperCase(cardLabel.charAt(0)) + cardLabel.substring(1),
                "Auto, list, or responsive grid", new SettingAction(this, (byte) 0));
        String density;
        // Density values 1 to 3 map to Auto, Comfortable and Compact, and are shown the same way.
        if (config.density == 1) density = "AUTO"; else if (config.density == 2) density = "COMFORTABLE";
        else if (config.density == 3) density = "COMPACT"; else throw null;
        String densityLabel = density.toLowerCase(Locale.ROOT);
        actionButton(root, "Density", Character.toUpperCase(densityLabel.charAt(0)) + densityLabel.substring(1),
                "Compact or spacious card rhythm", new SettingAction(this, (byte) 1));
        // Any cover mode other than 1 or 2 is shown as "OLED monochrome".
        actionButton(root, "Log images", config.displayMode == 1 ? "Hidden" : config.displayMode == 2 ? "Full colour" : "OLED monochrome",
                "Off, colour, or OLED monochrome", new SettingAction(this, (byte) 2));
        // The refresh badge flag is read straight from the store's preferences and is shown by
        // default when it was never set.
        boolean visible = settings.prefs.getBoolean("aod_refresh_visible", true);
        actionButton(root, "Render / display rate", visible ? "Shown" : "Hidden",
                "Optional badge; tap it on the AOD to cycle supported modes", new SettingAction(this, (byte) 3));

        // Replacing all children keeps exactly one root in the ScrollView, which allows only a
        // single direct child.
        scrollView.removeAllViews(); scrollView.addView(root, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // The restore is posted so it runs after the new content has been laid out; at offset 0
        // nothing needs restoring.
        if (y > 0) scrollView.post(() -> scrollView.setScrollY(y));
    }

    /**
     * Adds an uppercased, accent-coloured label with a 22 dp top gap to separate groups of
     * buttons.
     */
    public final void sectionHeader(LinearLayout root, String title) {
        TextView header = new TextView(this); header.setText(title.toUpperCase(Locale.ROOT));
        header.setTextSize(12); header.setTextColor(Color.rgb(125, 165, 150));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = toPx(22); root.addView(header, params);
    }

    /**
     * Adds a full-width outlined button whose text shows the category on one line and the value
     * and description on the next. The content description repeats these as one sentence for
     * screen readers, and a click runs the given action.
     */
    public final void actionButton(LinearLayout root, String category, String value, String description, Runnable action) {
        ActionButton button = new ActionButton(this, null, R.attr.materialButtonOutlinedStyle);
        button.setAllCaps(false); button.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        button.setText(category + "\n" + value + "  ·  " + description); button.setTextSize(14); button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.rgb(20, 22, 21)); button.setMinHeight(toPx(64));
        button.setContentDescription(category + ", " + value + ". " + description);
        button.setOnClickListener(v -> action.run()); LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = toPx(7); root.addView(button, params);
    }
}
