// Stand-in for a component factory of a dependency registry: only the members this project calls.
package unnamed;

public interface DependencyFactory {
    Object provideDependency(DependencyContainer container);
}
