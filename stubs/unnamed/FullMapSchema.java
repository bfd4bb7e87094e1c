// Stand-in for protobuf's full-runtime MapFieldSchema: only the members this project calls.
package unnamed;

public final class FullMapSchema {
}
