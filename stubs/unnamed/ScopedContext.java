// Stand-in for the logging library's scoped logging context: only the members this project calls.
package unnamed;

/** The default context: no scope is open, so it adds no metadata. */
public final class ScopedContext {
    public static final ScopedContext DEFAULT = new ScopedContext();

    public final KeyValueStore metadata() {
        return new Metadata();
    }
}
