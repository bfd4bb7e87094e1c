// Stand-in for protobuf-lite's MessageInfo: only the members this project calls.
package unnamed;

public interface mr3 {
}
