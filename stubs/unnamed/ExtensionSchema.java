// Stand-in for sentinel objects of the Kotlin and coroutine runtimes (merged under one name): only the members this project calls.
package unnamed;

public final class ExtensionSchema {
    public static final ExtensionSchema KEY = new ExtensionSchema();
    public static final ExtensionSchema INSTANCE = new ExtensionSchema();
    public static final ExtensionSchema UNINITIALIZED = new ExtensionSchema();
}
