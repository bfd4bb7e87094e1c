// Stand-in for protobuf-lite's WireFormat.FieldType: only the members this project calls.
package unnamed;

public final class WireFieldType {
    public static final StringFieldType STRING = new StringFieldType();
    public static final MessageFieldType MESSAGE = new MessageFieldType();
}
