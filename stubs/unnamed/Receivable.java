// Stand-in for the coroutine library's receive channel: only the members this project calls.
package unnamed;

public interface Receivable {
}
