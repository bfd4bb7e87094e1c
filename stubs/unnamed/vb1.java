// Stand-in for a Play services remote call result (short name): only the members this project calls.
package unnamed;

public final class vb1 {
}
