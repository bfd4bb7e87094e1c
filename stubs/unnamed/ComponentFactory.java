// Stand-in for the billing client's component factory: only the members this project calls.
package unnamed;

public final class ComponentFactory {
}
