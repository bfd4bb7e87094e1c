// Stand-in for the Health Connect client: only the members this project calls.
package unnamed;

import android.os.IInterface;

/** The Health Connect data service's binder interface. */
public interface HealthServiceBinder extends IInterface {
}
