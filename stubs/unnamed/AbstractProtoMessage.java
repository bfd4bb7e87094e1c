// Stand-in for protobuf-lite's AbstractMessageLite: only the members this project calls.
package unnamed;

public abstract class AbstractProtoMessage {
}
