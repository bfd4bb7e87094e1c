// Stand-in for the Play services binder helpers: only the members this project calls.
package unnamed;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
