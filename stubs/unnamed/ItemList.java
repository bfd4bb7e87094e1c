// Stand-in for protobuf-lite's repeated-field list type: only the members this project calls.
package unnamed;

public interface ItemList {
}
