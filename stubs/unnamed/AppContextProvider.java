// Stand-in for ML Kit's context holder: only the members this project calls.
package unnamed;

import android.content.Context;

public final class AppContextProvider {
    public static AppContextProvider instance;
    public final Context context;

    public AppContextProvider(Context context) {
        this.context = context;
    }

    public static AppContextProvider getInstance() {
        if (instance == null) {
            throw new IllegalStateException("MlKitContext has not been initialized");
        }
        return instance;
    }

    public Context getContext() {
        return this.context;
    }
}
