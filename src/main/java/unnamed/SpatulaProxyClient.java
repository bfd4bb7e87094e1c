/*
 * A GoogleApi client that implements the proxy client API. Each method wraps a call object in a
 * TaskApiCall tagged with a method key and submits it. The header fetch is submitted as a read and
 * the proxy request as a write, and each returns the resulting task handle.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.proxy.ProxyClient;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;

public final class SpatulaProxyClient extends GoogleApi implements ProxyClient {
    public SpatulaProxyClient(Activity activity, Api api, Api.ApiOptions apiOptions, GoogleApi.Settings settings) {
        super(activity, api, apiOptions, settings);
    }

    public SpatulaProxyClient(Context context, Api api, Api.ApiOptions apiOptions, GoogleApi.Settings settings) {
        super(context, api, apiOptions, settings);
    }

    @Override
    public final TaskHandle getSpatulaHeader() {
        // The header call is built from this client and submitted via doRead with method key 1520.
        return doRead(TaskApiCall.builder().run(new HeaderCall(this)).setMethodKey(1520).build());
    }

    @Override
    public final TaskHandle performProxyRequest(ProxyRequest proxyRequest) {
        // The request goes to an adapter tagged 16 and is submitted via doWrite with method key
        // 1518.
        return doWrite(TaskApiCall.builder().run(new MultiRoleAdapter(this, proxyRequest, (byte) 16)).setMethodKey(1518).build());
    }
}
