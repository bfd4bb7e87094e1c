// Stand-in for a coroutine cancel handler (short name): only the members this project calls.
package unnamed;

public final class yj {
}
