/*
 * Single-method interface that maps an Object to a ListenableFutureCompat.
 */
package unnamed;

public interface Transformer2 {
    ListenableFutureCompat apply(final Object p0);
}
