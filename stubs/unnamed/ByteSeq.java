// Stand-in for protobuf-lite's ByteString, as a message field's empty default: only the members this project calls.
package unnamed;

public final class ByteSeq {
    public static final ByteSeq EMPTY = new ByteSeq();
}
