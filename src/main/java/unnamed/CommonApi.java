/*
 * Holds static singletons shared across the app: a client key, the Api registered under it, and
 * default settings.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public abstract class CommonApi {
    public static final Api.ClientKey CLIENT_KEY = new Api.ClientKey();
    public static final Api COMMON_API = new Api("Common.API", new GoogleApiClientBuilder(), CLIENT_KEY);
    public static final ApiSettings COMMON_SETTINGS = new ApiSettings();
}
