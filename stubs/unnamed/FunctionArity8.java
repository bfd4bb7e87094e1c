// Stand-in for the Kotlin function type of arity 8: only the members this project calls.
package unnamed;

public interface FunctionArity8 extends FunctionMarker {
}
