// Stand-in for protobuf-lite's protobuf list: only the members this project calls.
package unnamed;

public interface c52 {
}
