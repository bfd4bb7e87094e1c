// Stand-in for a Play services client's API descriptor: only the members this project calls.
package unnamed;

import com.google.android.gms.common.api.Api;

public final class SessionApiHolder {
    public static final Api API = new Api("SessionApiHolder.API", null, new Api.ClientKey());
}
