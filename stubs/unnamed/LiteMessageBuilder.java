// Stand-in for a protobuf-lite message builder (GeneratedMessageLite.Builder): only the members this project calls.
package unnamed;

public final class LiteMessageBuilder {
    public final Object defaultInstance;

    public LiteMessageBuilder(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
