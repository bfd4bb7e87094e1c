/*
 * Passes its delegate to DelegatingFuture and adds the FutureMarker interface, with no other
 * behaviour.
 */
package unnamed;

public final class WrappedFuture extends DelegatingFuture implements FutureMarker {
    public WrappedFuture(FutureDelegate delegate) {
        super(delegate);
    }
}
