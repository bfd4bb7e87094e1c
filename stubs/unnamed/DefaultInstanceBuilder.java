// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: only the members this project calls.
package unnamed;

public abstract class DefaultInstanceBuilder {
    public final LiteMessage defaultInstance;
    public LiteMessage message;

    public DefaultInstanceBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.message = defaultInstance;
    }

    public MessageLite buildMessage() {
        // No initialization check, unlike protobuf's build, which throws on missing required
        // fields.
        return buildPartial();
    }

    public LiteMessage buildPartial() {
        return message;
    }

    /** Before the first change the builder swaps the shared default instance for a new one of its own. */
    public void ensureOwnMessage() {
        if (message == defaultInstance) {
            message = defaultInstance.newMutableInstance();
        }
    }
}
