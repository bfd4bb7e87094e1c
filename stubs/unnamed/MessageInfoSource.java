// Stand-in for protobuf-lite's MessageInfoFactory, under a name this project gives it: only the members this project calls.
package unnamed;

public interface MessageInfoSource {
    boolean isMessageType(Class messageType);

    MessageSchemaInfo createMessageInfo(Class messageType);
}
