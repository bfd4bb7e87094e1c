/*
 * Holds one shared ContextKey, created once when the class is initialized.
 */
package unnamed;

public abstract class ConstantsHolder implements ContextElement {

    public static final ContextKey DEFAULT_INSTANCE;

    static {
        ContextKey key = new ContextKey();
        DEFAULT_INSTANCE = key;
    }
}
