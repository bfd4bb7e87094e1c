// Stand-in for protobuf-lite's Schema, as a parser hands it out: only the members this project calls.
package unnamed;

public interface FieldSet2 {
}
