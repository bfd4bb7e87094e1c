// Stand-in for Play services' task: only the members this project calls.
package unnamed;

public abstract class AsyncResult {
}
