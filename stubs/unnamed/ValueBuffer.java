// Stand-in for a value buffer made by a service factory: only the members this project calls.
package unnamed;

public final class ValueBuffer {
}
