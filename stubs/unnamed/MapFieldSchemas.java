// Stand-in for protobuf-lite's MapFieldSchemas: only the members this project calls.
package unnamed;

public final class MapFieldSchemas {
    public static final LiteMapSchema LITE = new LiteMapSchema();
    /** The full (non-lite) runtime is not on the class path. */
    public static final FullMapSchema FULL = null;
}
