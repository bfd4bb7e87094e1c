// Stand-in for protobuf-lite's ExtensionSchemas: only the members this project calls.
package unnamed;

public final class ExtensionSupport implements ExtensionHandler {
    public static final ExtensionSupport LITE = new ExtensionSupport();
    /** The full (non-lite) runtime is not on the class path. */
    public static final ExtensionSupport FULL = null;
}
