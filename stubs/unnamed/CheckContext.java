// Stand-in for a data-encoder check context: only the members this project calls.
package unnamed;

public final class CheckContext {
}
