// Stand-in for a value with its write source: only the members this project calls.
package unnamed;

public final class ValueWith {
}
