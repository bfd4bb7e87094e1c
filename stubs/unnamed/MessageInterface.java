// Stand-in for protobuf-lite's MessageLiteOrBuilder, under a name this project gives it: only the members this project calls.
package unnamed;

public interface MessageInterface {
}
