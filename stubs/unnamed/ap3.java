// Stand-in for protobuf-lite's extension schema: only the members this project calls.
package unnamed;

public abstract class ap3 {
}
