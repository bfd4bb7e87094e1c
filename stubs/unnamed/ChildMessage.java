// Stand-in for a protobuf-lite generated sub-message type: only the members this project calls.
package unnamed;

public final class ChildMessage {
}
