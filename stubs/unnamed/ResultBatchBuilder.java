// Stand-in for a protobuf-lite message builder (GeneratedMessageLite.Builder): only the members this project calls.
package unnamed;

public final class ResultBatchBuilder {
    public final Object defaultInstance;

    public ResultBatchBuilder(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
