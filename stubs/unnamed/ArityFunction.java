// Stand-in for the Kotlin function base that reports its arity: only the members this project calls.
package unnamed;

public interface ArityFunction extends FunctionMarker {
    int getArity();
}
