// Stand-in for protobuf-lite's MessageInfoFactory: only the members this project calls.
package unnamed;

public interface MessageInfoFactory {
    boolean isSupported(Class messageType);

    MessageInfo messageInfoFor(Class messageType);
}
