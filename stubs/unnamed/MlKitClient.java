// Stand-in for the Play services telemetry client ML Kit logs through: only the members this project calls.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

/**
 * Play services is not available here, so every log request fails.
 */
public final class MlKitClient {
    public static final Api FACTORY = new Api("ClientTelemetry.API", null, new Api.ClientKey());
    public final Context context;
    public final AccountOptions options;

    /**
     * Ignores api and settings, which a GoogleApi client keeps to reach Play services.
     */
    public MlKitClient(Context context, Api api, AccountOptions options, GoogleApi.Settings settings) {
        this.context = context;
        this.options = options;
    }

    public AsyncResult log(UsageRequest request) {
        AsyncResultImpl result = new AsyncResultImpl();
        result.setException(new IllegalStateException("Google Play services is not available"));
        return result;
    }
}
