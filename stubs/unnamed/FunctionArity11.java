// Stand-in for the Kotlin function type of arity 11: only the members this project calls.
package unnamed;

public interface FunctionArity11 extends FunctionMarker {
}
