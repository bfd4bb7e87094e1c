// Stand-in for the Kotlin function type of arity 4: only the members this project calls.
package unnamed;

public interface FunctionArity4 extends FunctionMarker {
}
