// Stand-in for ML Kit / protobuf shared configuration holder: only the members this project calls.
package unnamed;

import android.content.Context;

public final class ConfigHolder {
    public static final ConfigHolder INSTANCE = new ConfigHolder(null, null, (byte) 1);

    public final Context context;
    public final ConfigStore store;
    public final byte kind;

    public ConfigHolder(Context context, ConfigStore store, byte kind) {
        this.context = context;
        this.store = store;
        this.kind = kind;
    }
}
