// Stand-in for a Play services binder interface: only the members this project calls.
package unnamed;

public interface BinderContract {
}
