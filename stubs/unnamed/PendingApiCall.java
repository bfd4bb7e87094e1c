// Stand-in for Play services' auth proxy call: only the members this project calls.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

/** Play services is not on this host, so the call never reaches a service; a failure answers with its status. */
public abstract class PendingApiCall extends BaseImplementation.ApiMethodImpl {
    public PendingApiCall(Api api, GoogleApiClient client) {
        super(api, client);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        throw new RemoteException("Play services are not available");
    }
}
