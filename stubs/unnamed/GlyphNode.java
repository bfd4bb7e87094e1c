// Stand-in for GlyphNode: only the members this project calls.
package unnamed;

public class GlyphNode {
}
