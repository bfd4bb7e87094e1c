// Stand-in for AndroidX transition's view alpha accessor: only the members this project calls.
package unnamed;

public abstract class AlphaAccessorBase {
}
