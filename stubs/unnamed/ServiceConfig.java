// Stand-in for the ML Kit detector service config: only the members this project calls.
package unnamed;

import android.content.Context;

public final class ServiceConfig {
    public final Context context;
    public final DetectorOptions options;
    public final ConfigHolder config;

    public ServiceConfig(Context context, DetectorOptions options, ConfigHolder config) {
        this.context = context;
        this.options = options;
        this.config = config;
    }
}
