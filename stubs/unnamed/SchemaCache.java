// Stand-in for protobuf-lite's Protobuf schema cache, as the extension writer uses it: only the members this project calls.
package unnamed;

public final class SchemaCache {
    public static final SchemaCache INSTANCE = new SchemaCache();

    /** Schemas are built from generated messages' schema strings, which are blanked here. */
    public ElementSchema schemaFor(Class<?> messageType) {
        // Always throws; protobuf-lite builds and caches one.
        throw new UnsupportedOperationException("Message schema not available for " + messageType.getName());
    }
}
