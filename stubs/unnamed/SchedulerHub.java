// Stand-in for the frame scheduler hub of a thermal state listener: only the members this project calls.
package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.IdentityHashMap;

public final class SchedulerHub {
    public int state;
    public final ArrayList items = new ArrayList();
    public final IdentityHashMap pending = new IdentityHashMap();
    public Runnable refreshRunnable;
    public Handler handler;
    public boolean scheduled;
}
