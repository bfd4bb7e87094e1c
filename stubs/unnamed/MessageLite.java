// Stand-in for protobuf-lite's MessageLite: only the members this project calls.
package unnamed;

public interface MessageLite extends DefaultMessage {
}
