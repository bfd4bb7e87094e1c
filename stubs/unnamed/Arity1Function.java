// Stand-in for the Kotlin function type of arity 1 as the arity check names it: only the members this project calls.
package unnamed;

public interface Arity1Function extends FunctionArity1 {
}
