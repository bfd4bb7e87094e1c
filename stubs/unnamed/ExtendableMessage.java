// Stand-in for protobuf-lite's GeneratedMessageLite.ExtendableMessage: only the members this project calls.
package unnamed;

public abstract class ExtendableMessage extends MessageBase {
    public FieldSet extensions = FieldSet.DEFAULT_INSTANCE;

    /** The registered default instance is shared and never changes; every other instance may. */
    public boolean isMutable() {
        try {
            // Any instance other than the default counts as mutable here, even a built one, while
            // protobuf-lite clears a message's mutable flag when it is made immutable.
            return LiteMessage.defaultInstance(this.getClass()) != this;
        } catch (IllegalStateException e) {
            return true;
        }
    }
}
