// Stand-in for a coroutine cancellation callback (short name): only the members this project calls.
package unnamed;

public final class x50 {
}
