/*
 * Provides one lazily chosen registry holder per process. getInstance uses double-checked locking.
 * It tries a static getEmptyRegistry method on RegistryLoader.EXTENSION_CLASS by reflection, and
 * falls back to the EMPTY holder when that class is absent, the call fails or the call returns
 * null.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryHolder {
    /**
     * Volatile so that a holder set inside the lock is seen fully built by threads that read it
     * outside the lock.
     */
    public static volatile ExtensionRegistryHolder instance;
    public static final ExtensionRegistryHolder EMPTY;

    static {
        ExtensionRegistryHolder emptyHolder = new ExtensionRegistryHolder();
        Map map = Collections.EMPTY_MAP;
        EMPTY = emptyHolder;
    }

    public static ExtensionRegistryHolder getInstance() {
        ConfigHolder configHolder = ConfigHolder.INSTANCE;
        ExtensionRegistryHolder extensionRegistryHolder = instance;
        if (extensionRegistryHolder == null) {
            ExtensionRegistryHolder extensionRegistryHolder2;
            synchronized (ExtensionRegistryHolder.class) {
                // Checked again under the lock because another thread may have filled it while
                // this one waited.
                extensionRegistryHolder2 = instance;
                if (extensionRegistryHolder2 == null) {
                    Class cls = RegistryLoader.EXTENSION_CLASS;
                    extensionRegistryHolder2 = null;
                    if (cls != null) {
                        try {
                            extensionRegistryHolder2 = (ExtensionRegistryHolder) cls.getDeclaredMethod("getEmptyRegistry", null).invoke(null, null);
                        } catch (Exception e) {
                            // falls back to the empty registry below
                        }
                    }
                    if (extensionRegistryHolder2 == null) {
                        extensionRegistryHolder2 = EMPTY;
                    }
                    instance = extensionRegistryHolder2;
                }
            }
            return extensionRegistryHolder2;
        }
        return extensionRegistryHolder;
    }
}
