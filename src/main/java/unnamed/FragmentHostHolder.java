/*
 * Holds one host object, fixed at construction, for use as a HostProvider.
 */
package unnamed;

public final class FragmentHostHolder implements HostProvider {
    public final androidx.fragment.app.s host;

    public FragmentHostHolder(androidx.fragment.app.s host) {
        super();
        this.host = host;
    }
}
