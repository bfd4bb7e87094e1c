/*
 * Base type whose default getters return the shared DEFAULT info and sink. Subclasses may override
 * them.
 */
package unnamed;

public abstract class DefaultProvider {

    public ProviderInfo getDefaultInfo() {
        return ProviderInfo.DEFAULT;
    }

    public KeyValueStore getDefaultSink() {
        return KeyValueStores.DEFAULT;
    }
}
