// Stand-in for the crypto library's services registrar: only the members this project calls.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SecurityRegistry {
    /** The services constraints in force; the default one constrains nothing. */
    public static final AtomicReference provider = new AtomicReference(new SecurityProvider());

    private SecurityRegistry() {
    }
}
