// Stand-in for a protobuf-lite message builder (GeneratedMessageLite.Builder): only the members this project calls.
package unnamed;

public final class TagMessageBuilder {
    public final Object defaultInstance;

    public TagMessageBuilder(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
