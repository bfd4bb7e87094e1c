// Stand-in for the Kotlin suspending block run in a coroutine scope: only the members this project calls.
package unnamed;

public interface CoroutineBlock extends SuspendBlock {
}
