// Stand-in for a value handed to a value observer: only the members this project calls.
package unnamed;

public final class ObservedValue {
}
