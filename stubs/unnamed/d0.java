// Stand-in for the futures library's listener node: only the members this project calls.
package unnamed;

public final class d0 {
}
