// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: only the members this project calls.
package unnamed;

public abstract class DefaultInstanceBuilder {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite message;

    public DefaultInstanceBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.message = defaultInstance;
    }

    public MessageLite buildMessage() {
        return buildPartial();
    }

    public GeneratedMessageLite buildPartial() {
        return message;
    }

    /** Before the first change the builder swaps the shared default instance for a new one of its own. */
    public void ensureOwnMessage() {
        if (message == defaultInstance) {
            message = (GeneratedMessageLite) defaultInstance.newMutableInstance();
        }
    }
}
