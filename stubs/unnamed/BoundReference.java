// Stand-in for the Kotlin runtime's function reference: only the members this project calls.
package unnamed;

public abstract class BoundReference {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final int flags;

    public BoundReference(int arity, Object receiver, Class owner, String name, int flags) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.flags = flags;
    }
}
