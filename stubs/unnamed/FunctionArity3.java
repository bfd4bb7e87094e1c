// Stand-in for the Kotlin function type of arity 3: only the members this project calls.
package unnamed;

public interface FunctionArity3 extends FunctionMarker {
}
