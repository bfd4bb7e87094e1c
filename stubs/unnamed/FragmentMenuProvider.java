// Stand-in for AndroidX AppCompat menus: only the members this project calls.
package unnamed;

/** A provider entry that hands menu preparation to its host. */
public class FragmentMenuProvider implements MenuProviderEntry {
    public final Host host;

    public FragmentMenuProvider(Host host) {
        this.host = host;
    }

    public interface Host {
        void prepareMenu(MenuModel menu);
    }
}
