// Stand-in for AndroidX ActivityRecreator's reflection handles (used below API 28): only the members this project calls.
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public final class RecreateReflection {
    public static final Class a = activityThreadClass();
    /** Activity.mMainThread. */
    public static final Field b = activityField("mMainThread");
    /** Activity.mToken. */
    public static final Field c = activityField("mToken");
    /** ActivityThread.performStopActivity(IBinder, boolean, String). */
    public static final Method d = method("performStopActivity", IBinder.class, boolean.class, String.class);
    /** ActivityThread.performStopActivity(IBinder, boolean). */
    public static final Method e = method("performStopActivity", IBinder.class, boolean.class);
    /** ActivityThread.requestRelaunchActivity, looked up on API 26 and 27 only. */
    public static final Method f = android.os.Build.VERSION.SDK_INT == 26 || android.os.Build.VERSION.SDK_INT == 27
            ? method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
            Configuration.class, Configuration.class, boolean.class, boolean.class) : null;
    public static final Handler g = new Handler(Looper.getMainLooper());

    private RecreateReflection() {
    }

    private static Class activityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field activityField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class... parameters) {
        if (a == null) return null;
        try {
            Method method = a.getDeclaredMethod(name, parameters);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
