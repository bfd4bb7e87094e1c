// Stand-in for the Kotlin function type of arity 3 as the arity check names it: only the members this project calls.
package unnamed;

public interface Arity3Function extends FunctionArity3 {
}
