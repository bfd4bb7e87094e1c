// Stand-in for the Kotlin function type of arity 13: only the members this project calls.
package unnamed;

public interface FunctionArity13 extends FunctionMarker {
}
