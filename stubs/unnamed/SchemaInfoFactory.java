// Stand-in for protobuf-lite's MessageInfoFactory, under the names this project gives it: only the members this project calls.
package unnamed;

public interface SchemaInfoFactory {
    CompactMessageInfo unsupported(Class messageType);

    /** The same request under the registry's name for it. */
    default SchemaInfo infoFor(Class messageType) {
        return unsupported(messageType);
    }

    boolean isSupported(Class messageType);
}
