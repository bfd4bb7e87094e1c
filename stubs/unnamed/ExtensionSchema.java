// Stand-in for sentinel objects of the Kotlin and coroutine runtimes (merged under one name): only the members this project calls.
package unnamed;

public final class ExtensionSchema {
    /** The continuation interceptor's context key, under each name the code reads it by. */
    public static final ExtensionSchema INSTANCE = new ExtensionSchema();
    /** A lazy value not yet computed. */
    public static final ExtensionSchema UNINITIALIZED = new ExtensionSchema();
}
