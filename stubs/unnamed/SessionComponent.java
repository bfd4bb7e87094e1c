// Stand-in for a component of a service bundle: only the members this project calls.
package unnamed;

public final class SessionComponent {
}
