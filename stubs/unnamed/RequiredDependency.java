// Stand-in for a component dependency a factory looks up by class: only the members this project calls.
package unnamed;

public final class RequiredDependency {
}
