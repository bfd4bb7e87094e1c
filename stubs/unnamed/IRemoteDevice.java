// Stand-in for the Play services client library: only the members this project calls.
package unnamed;

import android.os.IInterface;

/** The remote device service's binder interface. */
public interface IRemoteDevice extends IInterface {
}
