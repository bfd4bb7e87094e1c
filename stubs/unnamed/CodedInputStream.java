// Stand-in for protobuf-lite's CodedInputStream: only the members this project calls.
package unnamed;

public abstract class CodedInputStream {
}
