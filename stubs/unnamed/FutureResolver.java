// Stand-in for the AndroidX concurrent-futures library: only the members this project calls.
package unnamed;

/** Attaches a completer to a new future; each implementor takes the completer form it is given. */
public interface FutureResolver {
    default Object attach(FailureCallback completer) {
        throw new UnsupportedOperationException();
    }

    default Object setResult(FutureCompleter completer) {
        throw new UnsupportedOperationException();
    }
}
