// Stand-in for Play services' ApiExceptionUtil: only the members this project calls.
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class StatusExceptions {
    private StatusExceptions() {
    }

    /** The failure a task reports for a status that is not a success. */
    public static Exception fromStatus(Status status) {
        // Never a ResolvableApiException, unlike Play services for resolvable statuses.
        return new ApiException(status.getStatusCode(), "");
    }
}
