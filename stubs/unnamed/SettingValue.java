// Stand-in for a nested message type named in a protobuf-lite schema: only the members this project calls.
package unnamed;

public final class SettingValue {
    private static final SettingValue DEFAULT_INSTANCE = new SettingValue();

    public static SettingValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
