// Stand-in for AndroidX ContextCompat / ViewGroupCompat / Insets helpers: only the members this project calls.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Insets;
import android.os.Build;
import android.os.Process;
import android.view.ViewGroup;

public final class CompatUtils {
    private CompatUtils() {
    }

    /** 0 (granted) or -1 (denied), for this process. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void suppressLayout(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) group.suppressLayout(suppress);
    }

    /** flags 2 = exported, 4 = not exported; before API 33 the platform takes no flags. */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, int flags) {
        // Flags are unchecked; AndroidX throws unless exactly one export flag is set, and below
        // API 33 guards a not-exported receiver that has no permission with one.
        if (Build.VERSION.SDK_INT >= 33) return context.registerReceiver(receiver, filter, permission, null, flags);
        return context.registerReceiver(receiver, filter, permission, null);
    }

    public static Insets insetsOf(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }

    /** A posted change notice: this stand-in keeps no state for it, so there is nothing to update. */
    public static void f(Object value) {
    }
}
