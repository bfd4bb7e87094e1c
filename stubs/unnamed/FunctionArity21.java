// Stand-in for the Kotlin function type of arity 21: only the members this project calls.
package unnamed;

public interface FunctionArity21 extends FunctionMarker {
}
