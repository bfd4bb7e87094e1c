// Stand-in for protobuf-lite's MapEntryLite.Metadata: only the members this project calls.
package unnamed;

public final class MapEntryMetadata {
    public final Object keyType;
    public final Object valueType;
    public final Object defaultValue;

    public MapEntryMetadata(Object keyType, Object valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
