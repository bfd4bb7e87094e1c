// Stand-in for a component triple for a service bundle: only the members this project calls.
package unnamed;

public final class ComponentTriple {
}
