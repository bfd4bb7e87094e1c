// Stand-in for the protobuf-lite runtime Play services carries: only the members this project calls.
package unnamed;

/** A message. */
public interface kq2 {
}
