/*
 * Builder base for messages that carry an extension set. Building freezes the extensions before
 * delegating to the normal build. Copying the message also clones its extension set, unless that
 * set is the shared default.
 */
package unnamed;

public abstract class MutableProtoBase extends DefaultInstanceBuilder {
    @Override
    public final MessageLite buildMessage() {
        // A message that is already immutable is returned as it is, so building twice returns the
        // same instance without freezing it again.
        if (!((ExtendableMessage) this.message).isMutable()) {
            return (ExtendableMessage) this.message;
        }
        ((ExtendableMessage) this.message).extensions.makeImmutable();
        return (ExtendableMessage) super.buildPartial();
    }

    @Override
    public final GeneratedMessageLite buildPartial() {
        if (!((ExtendableMessage) this.message).isMutable()) {
            return (ExtendableMessage) this.message;
        }
        ((ExtendableMessage) this.message).extensions.makeImmutable();
        return (ExtendableMessage) super.buildPartial();
    }

    @Override
    public final void ensureOwnMessage() {
        super.ensureOwnMessage();
        // The shared default FieldSet is left in place; any other set is cloned so the copy gets
        // its own set object.
        if (((ExtendableMessage) this.message).extensions != FieldSet.DEFAULT_INSTANCE) {
            ((ExtendableMessage) this.message).extensions = ((ExtendableMessage) this.message).extensions.clone();
        }
    }

    public MutableProtoBase(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
