/*
 * Google Play services API client whose static Api is named ModuleInstall.API and pairs a new
 * ModuleInstallClientBuilder with a new client key. The constructor passes every argument
 * unchanged to GoogleApi.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class ModuleInstallClient extends GoogleApi {
    public static final Api moduleInstallApi;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        ModuleInstallClientBuilder clientBuilder = new ModuleInstallClientBuilder();
        moduleInstallApi = new Api("ModuleInstall.API", clientBuilder, clientKey);
    }

    public ModuleInstallClient(Context context, Api api, Api.ApiOptions apiOptions, GoogleApi.Settings settings) {
        super(context, api, apiOptions, settings);
    }
}
