// Stand-in for a wrapped instance: only the members this project calls.
package unnamed;

public final class WrappedInstance {
}
