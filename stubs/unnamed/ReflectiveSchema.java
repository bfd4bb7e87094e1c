// Stand-in for protobuf-lite's MessageSchema factory: only the members this project calls.
package unnamed;

public final class ReflectiveSchema {
    /** A schema is built from the message's schema string, which is blanked here. */
    public static CompiledSchema create(SchemaInfo info, Object mapSchema, Object unknownFieldSchema) {
        // Every call throws here, while protobuf's MessageSchema factory returns a schema.
        throw new UnsupportedOperationException("Message schema not available");
    }
}
