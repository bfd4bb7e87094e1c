// Stand-in for the Kotlin function type of arity 12: only the members this project calls.
package unnamed;

public interface FunctionArity12 extends FunctionMarker {
}
