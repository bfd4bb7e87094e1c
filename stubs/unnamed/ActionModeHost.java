// Stand-in for AndroidX AppCompatDelegate (R8-merged with its action-mode popup): only the members this project calls.
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.widget.PopupWindow;

/** The activity's AppCompat delegate: night mode, panel menus and the action-mode popup. */
public class ActionModeHost {
    public final Activity activity;
    // -100: follow the default night mode; 1: never night; 2: always night.
    public int localNightMode = -100;
    public boolean started;
    public int pendingFlags;
    public boolean isShowing;
    public boolean animate;
    public PopupWindow popup;
    public View contentView;
    public View anchorView;
    public ViewAnimator animator;

    public ActionModeHost(Activity activity) {
        this.activity = activity;
    }

    /** Rebuilds the activity's panel menu for featureId. */
    public void notifyFeature(int featureId) {
        // featureId is ignored and the whole options menu is invalidated; AppCompat invalidates
        // only that feature's panel.
        activity.invalidateOptionsMenu();
    }

    /**
     * Applies localNightMode (-1 or -100 follow the system) to the activity's configuration; a
     * started activity is recreated to show it. True when that changed it.
     */
    public boolean applyDayNight(boolean allowRecreation, boolean useLocalMode) {
        if (!useLocalMode) return false;
        Configuration current = activity.getResources().getConfiguration();
        // -100 reads the system here; AppCompat uses its default night mode, which
        // setDefaultNightMode can change.
        int night = localNightMode == 2 ? Configuration.UI_MODE_NIGHT_YES : localNightMode == 1 ? Configuration.UI_MODE_NIGHT_NO
                : Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if ((current.uiMode & Configuration.UI_MODE_NIGHT_MASK) == night) return false;
        Configuration config = new Configuration(current);
        config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
        if (allowRecreation && started) {
            activity.recreate();
        }
        return true;
    }
}
