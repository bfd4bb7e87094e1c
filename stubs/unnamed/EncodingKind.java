// Stand-in for the data encoder library: only the members this project calls.
package unnamed;

/**
 * The two fallback encoders of the protobuf writer: DEFAULT writes a map entry as key then value,
 * OTHER rejects an object no encoder is registered for.
 */
public interface EncodingKind extends Consumer2 {
    EncodingKind DEFAULT = new MapEntryEncoder((byte) 1);
    EncodingKind OTHER = new MapEntryEncoder((byte) 0);
}
