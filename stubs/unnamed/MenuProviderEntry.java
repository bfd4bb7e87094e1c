// Stand-in for AndroidX AppCompat menus: only the members this project calls.
package unnamed;

/** An entry in a menu host's list of providers. */
public interface MenuProviderEntry {
}
