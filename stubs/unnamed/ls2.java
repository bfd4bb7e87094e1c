// Stand-in for the protobuf-lite runtime Play services carries: only the members this project calls.
package unnamed;

/** An immutable byte string; f() is its size. */
public abstract class ls2 {
    public abstract int f();
}
