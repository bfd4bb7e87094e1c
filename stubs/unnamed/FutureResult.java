// Stand-in for the AndroidX concurrent-futures library: only the members this project calls.
package unnamed;

/** A future produced by transforming another. */
public interface FutureResult extends ListenableFutureCompat {
}
