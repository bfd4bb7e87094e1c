// Stand-in for the Kotlin lambda base: only the members this project calls.
package unnamed;

public abstract class ArityLambda implements ArityFunction {
    private final int arity;

    public ArityLambda(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }
}
