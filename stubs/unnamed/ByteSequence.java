// Stand-in for protobuf-lite's ByteString: only the members this project calls.
package unnamed;

public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
