// Stand-in for the Kotlin function type of arity 7: only the members this project calls.
package unnamed;

public interface FunctionArity7 extends FunctionMarker {
}
