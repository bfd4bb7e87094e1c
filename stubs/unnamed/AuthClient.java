// Stand-in for the Play services identity API: only the members this project calls.
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/** The identity client; with no Play services on this host it never connects. */
public final class AuthClient implements Api.Client {
    public AuthClient(Context context, Looper looper, AccountGrant clientSettings, ConnectionCallbacks connectedListener, OnConnectionFailedListener connectionFailedListener) {
    }
}
