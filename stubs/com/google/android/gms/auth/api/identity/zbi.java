// Stand-in for the Play services identity API: only the members this project calls.
package com.google.android.gms.auth.api.identity;

import com.google.android.gms.common.api.Api;

/** Options of the identity client; none are set. */
public final class zbi implements Api.ApiOptions.Optional {
}
