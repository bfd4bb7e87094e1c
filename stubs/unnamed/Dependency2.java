// Stand-in for a dependency key of a component registry: only the members this project calls.
package unnamed;

public interface Dependency2 {
}
