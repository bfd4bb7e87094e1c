// Stand-in for the Play services auth proxy API: only the members this project calls.
package com.google.android.gms.auth.api;

import com.google.android.gms.common.api.Api;

import unnamed.AuthClientBuilder;

public final class AuthProxy {
    public static final Api API = new Api("Auth.PROXY_API", new AuthClientBuilder(), new Api.ClientKey());

    private AuthProxy() {
    }
}
