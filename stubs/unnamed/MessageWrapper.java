// Stand-in for a protobuf-lite message builder (GeneratedMessageLite.Builder): only the members this project calls.
package unnamed;

public final class MessageWrapper {
    public final Object defaultInstance;

    public MessageWrapper(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
