// Stand-in for a cancellable task future: only the members this project calls.
package unnamed;

public interface CancellableFuture {
    boolean cancel(boolean mayInterruptIfRunning);
}
