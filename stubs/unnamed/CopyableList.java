// Stand-in for protobuf-lite's protobuf list (a list that copies itself with more room): only the members this project calls.
package unnamed;

public interface CopyableList {
    CopyableList mutableCopyWithCapacity(int capacity);
}
