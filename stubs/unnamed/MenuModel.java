// Stand-in for AndroidX AppCompat menus: only the members this project calls.
package unnamed;

/** A menu being built. */
public class MenuModel {
}
