// Stand-in for the Kotlin function type of arity 15: only the members this project calls.
package unnamed;

public interface FunctionArity15 extends FunctionMarker {
}
