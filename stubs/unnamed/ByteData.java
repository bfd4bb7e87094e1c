// Stand-in for protobuf-lite's ByteString, as a message field's empty default: only the members this project calls.
package unnamed;

public final class ByteData {
    public static final ByteData EMPTY = new ByteData();
}
