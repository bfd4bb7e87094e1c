// Stand-in for a Play services task result (short name): only the members this project calls.
package unnamed;

public final class sa {
}
