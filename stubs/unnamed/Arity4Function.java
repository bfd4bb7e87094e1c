// Stand-in for the Kotlin function type of arity 4 as the arity check names it: only the members this project calls.
package unnamed;

public interface Arity4Function extends FunctionArity4 {
}
