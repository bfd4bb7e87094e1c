// Stand-in for a coroutine context element (short name): only the members this project calls.
package unnamed;

public final class wp {
}
