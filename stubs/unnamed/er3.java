// Stand-in for the Play services client library's base client: only the members this project calls.
package unnamed;

import android.os.IInterface;

/** A connected client; getService() is the remote service interface. */
public abstract class er3 {
    public abstract IInterface getService();
}
