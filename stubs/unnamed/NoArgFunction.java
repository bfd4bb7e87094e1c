// Stand-in for the Kotlin function type with no argument: only the members this project calls.
package unnamed;

public interface NoArgFunction extends Arity0Function {
    Object invoke();
}
