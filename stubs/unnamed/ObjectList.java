// Stand-in for a protobuf-lite repeated message field: only the members this project calls.
package unnamed;

public interface ObjectList {
}
