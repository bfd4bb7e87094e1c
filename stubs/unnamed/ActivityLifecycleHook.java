// Stand-in for AndroidX's activity recreate lifecycle check callbacks: only the members this project calls.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Watches the one activity being recreated: whether it started and whether it was destroyed. */
public final class ActivityLifecycleHook implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;
    public Activity activity;
    public final int recreatingHashCode;
    public boolean started;
    public boolean destroyed;

    public ActivityLifecycleHook(Activity activity) {
        this.activity = activity;
        this.recreatingHashCode = activity.hashCode();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            this.started = true;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    /**
     * Empty here, unlike AndroidX, where a pause after the destroy and before any start can queue
     * the old activity's stop by the recreating token and hash code.
     */
    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            this.destroyed = true;
        }
    }
}
