/*
 * Extends the Play services Api.Client contract with callback registration, a start call and
 * result delivery.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public interface ApiConnectionClient extends Api.Client {
    void addCallbacks(CallbackRegistration callback);

    void start();

    void onResultReceived(ResultData result, boolean callbacks);

    void zab();
}
