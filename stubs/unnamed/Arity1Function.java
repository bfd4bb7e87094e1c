// Stand-in for the Kotlin function type of arity 1: only the members this project calls.
package unnamed;

public interface Arity1Function extends FunctionMarker {
}
