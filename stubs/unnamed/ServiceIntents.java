// Stand-in for Play services' service intent lookup: only the members this project calls.
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ServiceIntents {
    private ServiceIntents() {
    }

    /** Play services is not on this host, so no service intent resolves (SERVICE_MISSING). */
    public static Intent resolve(Context context, BindKey key) throws ServiceIntentException {
        throw new ServiceIntentException(new Event(1, null, "Play services are not available"));
    }
}
