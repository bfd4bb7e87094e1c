// Stand-in for the Health Connect client: only the members this project calls.
package unnamed;

import android.os.Parcelable;

/** A request parcel sent to the Health Connect data service. */
public abstract class HealthRequest implements Parcelable {
}
