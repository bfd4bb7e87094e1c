// Stand-in for a protobuf-lite message type held in ProtoRecord's field: only the members this project calls.
package unnamed;

public final class RecordDetail {
}
