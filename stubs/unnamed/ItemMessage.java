// Stand-in for a protobuf-lite message type named only as a field or schema type: only the members this project calls.
package unnamed;

public final class ItemMessage {
}
