// Stand-in for a wrappable source: only the members this project calls.
package unnamed;

/** Insets that may already be a Wrapper. */
public interface Wrappable {
}
