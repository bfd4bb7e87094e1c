// Stand-in for the Kotlin function type of arity 2 as the arity check names it: only the members this project calls.
package unnamed;

public interface Arity2Function extends FunctionArity2 {
}
