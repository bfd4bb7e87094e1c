// Stand-in for ML Kit's shared preference manager: only the members this project calls.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class DetectorOptions {
    public final Context context;

    public DetectorOptions(Context context) {
        this.context = context;
    }

    /**
     * The ML Kit instance id kept in the app's preferences, made once on first use.
     */
    public synchronized Object build() {
        SharedPreferences prefs = this.context.getSharedPreferences("com.google.mlkit.internal", 0);
        String id = prefs.getString("ml_sdk_instance_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("ml_sdk_instance_id", id).apply();
        }
        return id;
    }
}
