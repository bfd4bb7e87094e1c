// Stand-in for androidx.activity.ComponentActivity: only the members this project calls.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    public void invalidateMenu() {
        invalidateOptionsMenu();
    }
}
