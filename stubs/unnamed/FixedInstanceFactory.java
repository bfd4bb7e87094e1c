// Stand-in for the component library's factory of a ready-made instance: only the members this project calls.
package unnamed;

/** Every request gets the same instance, the one the component was built with. */
public final class FixedInstanceFactory implements Codec {
    public final Object instance;

    public FixedInstanceFactory(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object create(DependencyContainer container) {
        return this.instance;
    }
}
