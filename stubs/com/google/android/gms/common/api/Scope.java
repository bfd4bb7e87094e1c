// Stand-in for the Play services OAuth scope: only the members this project calls.
package com.google.android.gms.common.api;

public final class Scope {
    public final String scopeUri;

    /**
     * Takes null or empty; Play services throws.
     */
    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }
}
