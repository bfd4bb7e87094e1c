// Stand-in for one of the logging library's metadata keys: only the members this project calls.
package unnamed;

public final class ScopeMetadata {
    /** Single-valued: the logging scope a record was made in. */
    public static final TypedKey KEY = new TypedKey("scope", Object.class, false);

    private ScopeMetadata() {
    }
}
