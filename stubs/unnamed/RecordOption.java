// Stand-in for a protobuf-lite message type named in a message's schema objects: only the members this project calls.
package unnamed;

public final class RecordOption {
}
