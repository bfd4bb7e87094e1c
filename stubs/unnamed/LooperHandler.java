// Stand-in for the Play services client library's looper handler: only the members this project calls.
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** A handler bound to the looper it is given. */
public abstract class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
