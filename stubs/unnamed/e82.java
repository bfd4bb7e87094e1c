// Stand-in for a Play services client type: only the members this project calls.
package unnamed;

public final class e82 {
}
