// Stand-in for a protobuf-lite message builder (GeneratedMessageLite.Builder): only the members this project calls.
package unnamed;

public final class SettingsProto3Builder {
    public final Object defaultInstance;

    public SettingsProto3Builder(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
