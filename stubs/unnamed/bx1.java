// Stand-in for a protobuf-lite sub-message: only the members this project calls.
package unnamed;

public final class bx1 {
}
