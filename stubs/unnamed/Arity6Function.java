// Stand-in for the Kotlin function type of arity 6 as the arity check names it: only the members this project calls.
package unnamed;

public interface Arity6Function extends FunctionArity6 {
}
