// Stand-in for a wrappable source: only the members this project calls.
package unnamed;

public final class Wrappable {
}
