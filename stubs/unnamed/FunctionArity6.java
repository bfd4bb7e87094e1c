// Stand-in for the Kotlin function type of arity 6: only the members this project calls.
package unnamed;

public interface FunctionArity6 extends FunctionMarker {
}
