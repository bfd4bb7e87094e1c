// Stand-in for the Play services client library: only the members this project calls.
package unnamed;

import android.content.Context;
import android.os.Handler;

/** Keeps the bound service connections; a connection reads its state here. */
public class ConnectionSupervisor {
    public final Object lock = new Object();
    public Context context;
    public Handler handler;
    public BindHelper bindHelper;
    public long timeoutMillis;
}
