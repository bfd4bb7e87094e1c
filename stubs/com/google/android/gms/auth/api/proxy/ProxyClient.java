// Stand-in for the Play services auth proxy API: only the members this project calls.
package com.google.android.gms.auth.api.proxy;

import unnamed.TaskHandle;

public interface ProxyClient {
    TaskHandle getSpatulaHeader();

    TaskHandle performProxyRequest(ProxyRequest request);
}
