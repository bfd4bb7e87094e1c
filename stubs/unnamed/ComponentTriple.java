// Stand-in for a component triple for a service bundle: only the members this project calls.
package unnamed;

public final class ComponentTriple {
    public final Object first;
    public final Object second;
    public final Object third;

    public ComponentTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
