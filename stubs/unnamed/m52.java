// Stand-in for the protobuf-lite runtime Play services carries: only the members this project calls.
package unnamed;

/** A settings message; K is its default instance. */
public final class m52 {
    public static final m52 K = new m52();
}
