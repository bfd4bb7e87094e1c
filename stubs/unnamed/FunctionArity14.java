// Stand-in for the Kotlin function type of arity 14: only the members this project calls.
package unnamed;

public interface FunctionArity14 extends FunctionMarker {
}
