// Stand-in for a protobuf-lite message builder (GeneratedMessageLite.Builder): only the members this project calls.
package unnamed;

public final class GeneratedBuilder {
    public final Object defaultInstance;

    public GeneratedBuilder(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
