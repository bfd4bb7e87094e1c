// Stand-in for protobuf-lite's WireFormat.FieldType.MESSAGE: only the members this project calls.
package unnamed;

public class MessageFieldType {
}
