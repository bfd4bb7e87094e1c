// Stand-in for the Kotlin two-argument function type: only the members this project calls.
package unnamed;

public interface BinaryFunction extends Arity2Function {
    Object invoke(Object first, Object second);
}
