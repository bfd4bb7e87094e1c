// Stand-in for the AndroidX concurrent-futures library: only the members this project calls.
package unnamed;

/** The future a wrapper forwards to. */
public interface FutureDelegate extends ListenableFutureCompat {
}
