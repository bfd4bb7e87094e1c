// Stand-in for protobuf-lite's builder for the float-rect message: only the members this project calls.
package unnamed;

public final class CompactBuilder extends Client {
    public final byte kind;

    public CompactBuilder(FloatRect defaultInstance, byte kind) {
        super((Object) defaultInstance);
        this.kind = kind;
    }
}
