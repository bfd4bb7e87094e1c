// Stand-in for protobuf-lite's ExtensionRegistryLite: only the members this project calls.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistry {
    /** Extensions by ExtensionKey; nothing in this project registers one. */
    public final Map extensionMap = new HashMap();
}
