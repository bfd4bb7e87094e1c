// Stand-in for protobuf-lite's marker for primitive lists that store values unboxed: only the members this project calls.
package unnamed;

public interface PrimitiveList {
}
