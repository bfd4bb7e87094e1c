// Stand-in for the logging library's metadata formatter: only the members this project calls.
package unnamed;

public final class ContextFormatter {
    public final ContextFormatter delegate;

    public ContextFormatter(ContextFormatter delegate) {
        this.delegate = delegate;
    }
}
