// Stand-in for a listenable future a pending set tracks: only the members this project calls.
package unnamed;

public interface BaseFuture extends ListenableFutureCompat {
}
