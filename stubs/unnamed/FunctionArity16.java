// Stand-in for the Kotlin function type of arity 16: only the members this project calls.
package unnamed;

public interface FunctionArity16 extends FunctionMarker {
}
