// Stand-in for the Kotlin function type of arity 5: only the members this project calls.
package unnamed;

public interface FunctionArity5 extends FunctionMarker {
}
