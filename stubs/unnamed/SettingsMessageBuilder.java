// Stand-in for a protobuf-lite message builder (GeneratedMessageLite.Builder): only the members this project calls.
package unnamed;

public final class SettingsMessageBuilder {
    public final Object defaultInstance;

    public SettingsMessageBuilder(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
