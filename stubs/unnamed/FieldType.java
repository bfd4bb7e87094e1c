// Stand-in for protobuf-lite's WireFormat.JavaType: only the members this project calls.
package unnamed;

public enum FieldType {
    INT
}
