// Stand-in for protobuf-lite's GeneratedMessageLite.ExtensionDescriptor: only the members this project calls.
package unnamed;

public final class ExtensionDescriptor {
    public ExtensionKey descriptor;
}
