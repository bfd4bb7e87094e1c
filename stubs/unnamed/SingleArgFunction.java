// Stand-in for the Kotlin function type with one argument: only the members this project calls.
package unnamed;

public interface SingleArgFunction extends Arity1Function {
    Object invoke(Object argument);
}
