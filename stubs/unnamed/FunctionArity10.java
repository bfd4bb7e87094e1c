// Stand-in for the Kotlin function type of arity 10: only the members this project calls.
package unnamed;

public interface FunctionArity10 extends FunctionMarker {
}
