// Stand-in for a Play services session service proxy: only the members this project calls.
package unnamed;

public final class SessionServiceProxy {
}
