// Stand-in for the Kotlin reflection entry point without kotlin-reflect: only the members this project calls.
package unnamed;

public abstract class Reflection {
    // Without kotlin-reflect, class references only wrap the Java class.
    public static final Object factory = new Object();

    public static ClassReference classOf(Class cls) {
        return new ClassReference(cls);
    }
}
