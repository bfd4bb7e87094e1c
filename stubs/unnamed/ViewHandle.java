// Stand-in for an AndroidX transition view holder: only the members this project calls.
package unnamed;

import android.view.View;

public class ViewHandle {
    public final View target;

    public ViewHandle(View target) {
        this.target = target;
    }
}
