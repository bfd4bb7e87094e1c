// Stand-in for the Kotlin function type of arity 2: only the members this project calls.
package unnamed;

public interface FunctionArity2 extends FunctionMarker {
}
