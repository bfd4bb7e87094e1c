// Stand-in for AndroidX's activity base class: only the members this project calls.
package unnamed;

import android.app.Activity;

/** The activity base the app's screens build on. */
public abstract class HostActivity extends Activity {
}
