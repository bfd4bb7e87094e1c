// Stand-in for a protobuf-lite message builder (GeneratedMessageLite.Builder): only the members this project calls.
package unnamed;

public final class NestedBuilder {
    public final Object defaultInstance;

    public NestedBuilder(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
