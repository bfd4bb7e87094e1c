// Stand-in for the Kotlin two-argument function type under another name: only the members this project calls.
package unnamed;

public interface TwoArgFunction extends BinaryFunction {
}
