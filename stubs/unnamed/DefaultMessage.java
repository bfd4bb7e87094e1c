// Stand-in for protobuf-lite's MessageLite as a schema's default instance: only the members this project calls.
package unnamed;

public interface DefaultMessage {
}
