// Stand-in for ShadowView: only the members this project calls.
package unnamed;

public class ShadowView {
}
