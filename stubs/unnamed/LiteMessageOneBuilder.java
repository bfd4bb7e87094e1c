// Stand-in for a protobuf-lite message builder (GeneratedMessageLite.Builder): only the members this project calls.
package unnamed;

public final class LiteMessageOneBuilder {
    public final Object defaultInstance;

    public LiteMessageOneBuilder(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
