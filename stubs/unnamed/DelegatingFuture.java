// Stand-in for a future that hands its work to a delegate: only the members this project calls.
package unnamed;

public class DelegatingFuture {
    public final FutureDelegate delegate;

    public DelegatingFuture(FutureDelegate delegate) {
        this.delegate = delegate;
    }
}
