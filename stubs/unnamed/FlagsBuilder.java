// Stand-in for a protobuf-lite message builder: only the members this project calls.
package unnamed;

/** A builder starting from the message's default instance. */
public final class FlagsBuilder {
    public final ProtoMessageFlags defaultInstance;

    public FlagsBuilder(ProtoMessageFlags defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
