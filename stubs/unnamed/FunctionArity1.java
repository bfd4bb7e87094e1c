// Stand-in for the Kotlin function type of arity 1: only the members this project calls.
package unnamed;

public interface FunctionArity1 extends FunctionMarker {
}
