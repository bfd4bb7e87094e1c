// Stand-in for a protobuf-lite message builder (GeneratedMessageLite.Builder): only the members this project calls.
package unnamed;

public final class LiteBuilder {
    public final Object defaultInstance;

    public LiteBuilder(Object defaultInstance, byte kind) {
        this.defaultInstance = defaultInstance;
    }
}
