// Stand-in for the Kotlin function type of arity 19: only the members this project calls.
package unnamed;

public interface FunctionArity19 extends FunctionMarker {
}
