// Stand-in for the coroutines library's channel segment state marker: only the members this project calls.
package unnamed;

public final class ck1 {
}
