// Stand-in for the concurrent-futures callback-to-future adapter's future (the same future under a second name): only the members this project calls.
package unnamed;

public final class ResourceWrapport extends PendingFuture {
    public ResourceWrapport(FailureCallback completer) {
        super(completer);
    }
}
