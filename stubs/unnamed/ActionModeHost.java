// Stand-in for AndroidX AppCompatDelegate (R8-merged with its action-mode popup): only the members this project calls.
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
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
        activity.invalidateOptionsMenu();
    }

    /** Applies localNightMode to the activity's configuration; true when that changed it. */
    public boolean applyDayNight(boolean allowRecreation, boolean useLocalMode) {
        if (!useLocalMode || (localNightMode != 1 && localNightMode != 2)) return false;
        Configuration current = activity.getResources().getConfiguration();
        int night = localNightMode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
        if ((current.uiMode & Configuration.UI_MODE_NIGHT_MASK) == night) return false;
        if (allowRecreation && started) {
            Configuration config = new Configuration(current);
            config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
            activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
            activity.recreate();
        }
        return true;
    }
}
