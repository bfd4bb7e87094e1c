// Stand-in for the dependency injection runtime's factory: only the members this project calls.
package unnamed;

/** Makes instances for a component. */
public interface InstanceFactory {
    /** Drops what the factory keeps between calls; keeping nothing, the default has nothing to drop. */
    default void reset() {
    }
    Object apply(Object value);
}
