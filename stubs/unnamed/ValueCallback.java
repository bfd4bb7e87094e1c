// Stand-in for a value callback of a callback dispatcher: only the members this project calls.
package unnamed;

public final class ValueCallback {
}
