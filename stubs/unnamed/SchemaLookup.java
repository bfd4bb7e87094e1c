// Stand-in for protobuf-lite's Protobuf schema lookup: the same registry as SchemaRegistry, only the members this project calls.
package unnamed;

public final class SchemaLookup {
    public static final SchemaLookup INSTANCE = new SchemaLookup();

    public MessageSchemaHandler schemaFor(Class<?> messageType) {
        return SchemaRegistry.INSTANCE.schemaFor(messageType);
    }
}
