// Stand-in for protobuf-lite runtime internals: only the members this project calls.
package unnamed;

public final class NestedMessage {
}
