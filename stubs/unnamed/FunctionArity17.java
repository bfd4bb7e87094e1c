// Stand-in for the Kotlin function type of arity 17: only the members this project calls.
package unnamed;

public interface FunctionArity17 extends FunctionMarker {
}
