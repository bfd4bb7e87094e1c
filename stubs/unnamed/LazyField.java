// Stand-in for the protobuf lazily parsed field: only the members this project calls.
package unnamed;

public class LazyField {
    public final byte[] bytes;

    public LazyField(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return this.bytes.length;
    }
}
