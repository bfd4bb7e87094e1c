// Stand-in for the Kotlin function type of arity 20: only the members this project calls.
package unnamed;

public interface FunctionArity20 extends FunctionMarker {
}
