// Stand-in for a protobuf-lite runtime component marker: only the members this project calls.
package unnamed;

public interface SchemaComponent {
}
