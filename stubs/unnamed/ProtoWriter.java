// Stand-in for protobuf-lite's Writer: only the members this project calls.
package unnamed;

public interface ProtoWriter {
}
