// Stand-in for protobuf-lite's GeneratedMessageLite.GeneratedExtension: only the members this project calls.
package unnamed;

public final class ExtensionInfo {
    public MessageLite defaultInstance;
    public ExtensionDescriptor descriptor;
}
