// Stand-in for androidx.core FileProvider's path strategy: only the members this project calls.
package unnamed;

import java.util.HashMap;

/** The provider's authority and its named root folders. */
public final class ProviderRoots {
    public final String authority;
    public final HashMap roots = new HashMap();

    public ProviderRoots(String authority) {
        this.authority = authority;
    }
}
