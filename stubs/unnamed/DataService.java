// Stand-in for the Health Connect data service interface: only the members this project calls.
package unnamed;

import android.os.IInterface;

public interface DataService extends IInterface {
}
