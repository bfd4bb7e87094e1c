// Stand-in for the Kotlin function type of arity 9: only the members this project calls.
package unnamed;

public interface FunctionArity9 extends FunctionMarker {
}
