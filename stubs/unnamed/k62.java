// Stand-in for a protobuf-lite message type of a library: only the members this project calls.
package unnamed;

public final class k62 {
}
