// Stand-in for protobuf-lite's GeneratedMessageLite, under a name this project gives it: only the members this project calls.
package unnamed;

public abstract class LiteBase extends LiteMessage {
}
