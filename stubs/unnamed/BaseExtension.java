// Stand-in for a protobuf-lite extension base: only the members this project calls.
package unnamed;

public abstract class BaseExtension {
}
