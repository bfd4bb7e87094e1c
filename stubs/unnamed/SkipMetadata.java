// Stand-in for one of the logging library's metadata keys: only the members this project calls.
package unnamed;

public final class SkipMetadata {
    /** Single-valued: true when a record is to be dropped. */
    public static final TypedKey KEY = new TypedKey("skip", Boolean.class, false);

    private SkipMetadata() {
    }
}
