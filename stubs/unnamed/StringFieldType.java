// Stand-in for protobuf-lite's WireFormat.FieldType.STRING: only the members this project calls.
package unnamed;

/**
 * Empty here; in protobuf-lite STRING is a FieldType enum constant.
 */
public final class StringFieldType {
}
