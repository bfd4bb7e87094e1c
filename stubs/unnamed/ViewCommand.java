// Stand-in for AndroidX's accessibility view command: only the members this project calls.
package unnamed;

import android.view.View;

/** An accessibility action run on a view; answers whether it was handled. */
public interface ViewCommand {
    boolean onClick(View view);
}
