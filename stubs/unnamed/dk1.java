// Stand-in for a coroutine channel slot state: only the members this project calls.
package unnamed;

public final class dk1 {
}
