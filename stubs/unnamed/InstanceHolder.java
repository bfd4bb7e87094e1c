// Stand-in for the dependency injection runtime's instance factory: only the members this project calls.
package unnamed;

/** Hands out the one instance it was made with. */
public class InstanceHolder {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }

    public Object get() {
        return this.instance;
    }
}
