// Stand-in for protobuf-lite's Internal.ProtobufList of messages: only the members this project calls.
package unnamed;

public interface MessageList extends RepeatedMessages {
    MessageList EMPTY = ProtoObjectList.EMPTY_LIST;
}
