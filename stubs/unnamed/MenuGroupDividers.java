// Stand-in for AndroidX MenuCompat: only the members this project calls.
package unnamed;

import android.os.Build;
import android.view.Menu;

public final class MenuGroupDividers {
    private MenuGroupDividers() {
    }

    public static void enable(Menu menu) {
        // MenuCompat also enables dividers on an AppCompat SupportMenu below API 28; this stub
        // skips it.
        if (Build.VERSION.SDK_INT >= 28) menu.setGroupDividerEnabled(true);
    }
}
