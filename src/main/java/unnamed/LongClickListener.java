/*
 * Long-click listener that opens the heart style options on its MainActivity.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;

public final class LongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;
    public final byte kind;

    public LongClickListener(MainActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        byte k = this.kind;
        MainActivity act = this.activity;

        // Every kind follows the same path. Returning true consumes the long press, so no ordinary
        // click follows it.
        switch (k) {
            case 0: {
                Uri uri = MainActivity.CONTROLLER_URI;
                act.showHeartStyleOptions();
                return true;
            }
            default: {
                Uri uri = MainActivity.CONTROLLER_URI;
                act.showHeartStyleOptions();
                return true;
            }
        }
    }
}
