// Stand-in for a field tag annotation type of the encoder registry: only the members this project calls.
package unnamed;

public final class TagSpec {
}
