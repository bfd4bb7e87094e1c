// Stand-in for a protobuf-lite builder of the short-named runtime: only the members this project calls.
package unnamed;

public final class sw2 {
    public jx2 K;
}
