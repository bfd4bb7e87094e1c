// Stand-in for a component the component library hands out: only the members this project calls.
package unnamed;

public final class ComponentDependency {
}
