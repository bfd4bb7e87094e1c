// Stand-in for the Kotlin function type of arity 18: only the members this project calls.
package unnamed;

public interface FunctionArity18 extends FunctionMarker {
}
