// Stand-in for a value target of the encoder registry: only the members this project calls.
package unnamed;

public final class ValueTarget {
}
