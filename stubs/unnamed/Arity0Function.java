// Stand-in for the Kotlin function type of arity 0 as the arity check names it: only the members this project calls.
package unnamed;

public interface Arity0Function extends FunctionArity0 {
}
