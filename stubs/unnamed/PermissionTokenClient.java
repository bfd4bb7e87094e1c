// Stand-in for the Health Connect client's permission-token holder (Health Connect is not installed here): only the members this project calls.
package unnamed;

import android.content.Context;

public final class PermissionTokenClient {
    public final Context context;

    public PermissionTokenClient(Context context) {
        this.context = context;
    }
}
