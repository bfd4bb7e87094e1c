package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;

/** Base for API calls made through a {@link GoogleApiClient}. */
public abstract class ApiCallTask extends BaseImplementation.ApiMethodImpl {
    public ApiCallTask(Api api, GoogleApiClient apiClient) {
        super(api, apiClient);
    }
}
