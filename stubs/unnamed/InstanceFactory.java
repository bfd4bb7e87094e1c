// Stand-in for the dependency injection runtime's factory: only the members this project calls.
package unnamed;

/** Makes instances for a component. */
public interface InstanceFactory {
    Object apply(Object value);
}
