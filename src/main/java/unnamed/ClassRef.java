/*
 * Immutable holder that keeps a single Class object for later use.
 */
package unnamed;

public final class ClassRef {
    public final Class type;

    public ClassRef(Class cls) {
        this.type = cls;
    }
}
