// Stand-in for a protobuf-lite message builder (GeneratedMessageLite.Builder): only the members this project calls.
package unnamed;

public final class RepeatedMessageBuilder {
    public final Object defaultInstance;

    public RepeatedMessageBuilder(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
