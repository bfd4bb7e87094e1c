// Stand-in for the AndroidX concurrent-futures library: only the members this project calls.
package unnamed;

public interface FutureTransform {
    ListenableFutureCompat apply(Object input);
}
