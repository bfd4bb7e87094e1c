// Stand-in for a nested message type named in a protobuf-lite schema: only the members this project calls.
package unnamed;

public final class ww1 {
}
