// Stand-in for protobuf-lite's ExtensionSchema: only the members this project calls.
package unnamed;

public interface ExtensionHandler {
}
