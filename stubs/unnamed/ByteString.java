// Stand-in for protobuf-lite's ByteString, as a message field's empty default: only the members this project calls.
package unnamed;

public final class ByteString {
    public static final ByteString EMPTY = new ByteString();
}
