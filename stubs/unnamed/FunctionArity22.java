// Stand-in for the Kotlin function type of arity 22: only the members this project calls.
package unnamed;

public interface FunctionArity22 extends FunctionMarker {
}
