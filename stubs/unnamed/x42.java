// Stand-in for protobuf-lite's repeated-field list (R8's short name): only the members this project calls.
package unnamed;

public final class x42 implements a52 {
    /** The empty list new messages start with. */
    public static final x42 M = new x42();
}
