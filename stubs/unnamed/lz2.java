// Stand-in for the protobuf-lite runtime Play services carries: only the members this project calls.
package unnamed;

/** The schema of a message's unknown fields. */
public class lz2 extends UnknownFieldHandler {
}
