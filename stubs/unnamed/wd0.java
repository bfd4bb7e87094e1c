// Stand-in for the Kotlin lambda base (short name): only the members this project calls.
package unnamed;

public abstract class wd0 extends ArityLambda {
    public wd0(int arity) {
        super(arity);
    }
}
