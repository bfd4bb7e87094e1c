// Stand-in for the Health Connect client: only the members this project calls.
package unnamed;

import android.content.Context;

/** The client's context and the package it calls for. */
public final class HealthDataClient {
    public final Context context;
    public final String callingPackage;

    public HealthDataClient(Context context, String callingPackage) {
        this.context = context;
        this.callingPackage = callingPackage;
    }
}
