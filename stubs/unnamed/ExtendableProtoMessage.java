// Stand-in for protobuf-lite's GeneratedMessageLite.ExtendableMessage, under a name this project gives it: only the members this project calls.
package unnamed;

public abstract class ExtendableProtoMessage extends ProtoMessage {
    public ExtensionFieldSet extensions = ExtensionFieldSet.DEFAULT_INSTANCE;
}
