// Stand-in for protobuf-lite's byte string: only the members this project calls.
package unnamed;

public abstract class ByteChunk {
    public abstract int size();
}
