// Stand-in for the element type of Pair2's two fields: only the members this project calls.
package unnamed;

public final class PairElement {
}
