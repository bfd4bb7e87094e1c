// Stand-in for the Play services auth proxy API: only the members this project calls.
package com.google.android.gms.auth.api.proxy;

import com.google.android.gms.common.api.Result;

public interface ProxyApi {
    interface SpatulaHeaderResult extends Result {
        String getSpatulaHeader();
    }
}
