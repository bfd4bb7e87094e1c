// Stand-in for a protobuf-lite message builder (GeneratedMessageLite.Builder): only the members this project calls.
package unnamed;

public final class PresetMessageBuilder {
    public final Object defaultInstance;

    public PresetMessageBuilder(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
