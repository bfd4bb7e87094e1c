// Stand-in for Play services' service-binding key: only the members this project calls.
package unnamed;

public final class BindKey {
}
