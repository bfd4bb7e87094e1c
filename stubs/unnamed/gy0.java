// Stand-in for the protobuf-lite runtime Play services carries: only the members this project calls.
package unnamed;

/** Writes message fields. */
public interface gy0 {
}
