// Stand-in for a protobuf-lite message builder (GeneratedMessageLite.Builder): only the members this project calls.
package unnamed;

public final class MessageBuilder extends Client {
    /** The builder edits a new empty message of the default instance's type. */
    public MessageBuilder(LiteMessage defaultInstance) {
        super(defaultInstance.newMutableInstance());
    }
}
