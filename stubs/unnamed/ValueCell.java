// Stand-in for a value cell made by a service factory: only the members this project calls.
package unnamed;

public final class ValueCell {
}
