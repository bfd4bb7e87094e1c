// Stand-in for protobuf-lite's LazyFieldLite: only the members this project calls.
package unnamed;

public final class MessageValue {
    /** Holds neither bytes nor a parsed value, so it takes no bytes. */
    public int computeSize(MessageSchemaContract schema) {
        return 0;
    }
}
