// Stand-in for the Kotlin function type of arity 0: only the members this project calls.
package unnamed;

public interface FunctionArity0 extends FunctionMarker {
}
