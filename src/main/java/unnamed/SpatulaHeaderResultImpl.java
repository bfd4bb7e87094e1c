/*
 * Immutable result of a proxy header request, built either from a status, with an empty header, or
 * from a header, with the success status.
 */
package unnamed;

import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.common.api.Status;

public final class SpatulaHeaderResultImpl implements ProxyApi.SpatulaHeaderResult {
    public final Status status;
    public final String spatulaHeader;

    public SpatulaHeaderResultImpl(Status status) {
        NullChecks.requireNonNull(status);
        this.status = status;
        // An empty header is stored so getSpatulaHeader never returns null on the status path.
        this.spatulaHeader = "";
    }

    public SpatulaHeaderResultImpl(String spatulaHeader) {
        NullChecks.requireNonNull(spatulaHeader);
        this.spatulaHeader = spatulaHeader;
        this.status = Status.RESULT_SUCCESS;
    }

    @Override
    public final String getSpatulaHeader() {
        return this.spatulaHeader;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
