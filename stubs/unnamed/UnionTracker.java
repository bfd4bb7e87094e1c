// Stand-in for a union tracker made by a service factory: only the members this project calls.
package unnamed;

public final class UnionTracker {
}
