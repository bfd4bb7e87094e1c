// Stand-in for protobuf-lite's unknown-field schema type: only the members this project calls.
package unnamed;

public interface DefaultValue {
}
