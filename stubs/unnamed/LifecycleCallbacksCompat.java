// Stand-in for the lifecycle library's activity callback registration (API 29+): only the members this project calls.
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class LifecycleCallbacksCompat {
    private LifecycleCallbacksCompat() {
    }

    public static void register(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        activity.registerActivityLifecycleCallbacks(callbacks);
    }
}
