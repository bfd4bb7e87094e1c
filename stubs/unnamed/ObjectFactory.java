// Stand-in for a no-argument factory lambda that carries its arity: only the members this project calls.
package unnamed;

public abstract class ObjectFactory {
    public final int arity;

    public ObjectFactory(byte arity) {
        this.arity = arity;
    }

    public abstract Object create();
}
