// Stand-in for the AppCompat wrapped menu item: only the members this project calls.
package unnamed;

public final class WrappedMenuItem {
}
