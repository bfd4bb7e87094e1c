// Stand-in for protobuf-lite's repeated-field list type (R8's short name): only the members this project calls.
package unnamed;

public interface a52 {
}
