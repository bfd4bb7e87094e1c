// Stand-in for a component-factory type several merged classes implement: only the members this project calls.
package unnamed;

public interface ProfileProvider {
}
