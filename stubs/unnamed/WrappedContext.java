// Stand-in for WrappedContext: only the members this project calls.
package unnamed;

public class WrappedContext {
}
