// Stand-in for a store status: only the members this project calls.
package unnamed;

public final class SnapshotState {
}
