// Stand-in for protobuf-lite's ExtensionRegistry lookup: only the members this project calls.
package unnamed;

public final class RegistryLoader {
    /** The full-runtime registry class, or null when only the lite runtime is present. */
    public static final Class EXTENSION_CLASS = find();

    private RegistryLoader() {
    }

    private static Class find() {
        try {
            return Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
