// Stand-in for a Play services task completion source (short name): only the members this project calls.
package unnamed;

public final class vb1 extends ResultHolder {
}
