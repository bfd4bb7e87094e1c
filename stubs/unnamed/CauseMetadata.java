// Stand-in for one of the logging library's metadata keys: only the members this project calls.
package unnamed;

public final class CauseMetadata {
    /** Single-valued: the throwable a log record carries. */
    public static final TypedKey KEY = new TypedKey("cause", Throwable.class, false);

    private CauseMetadata() {
    }
}
