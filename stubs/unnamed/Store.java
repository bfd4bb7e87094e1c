// Stand-in for a store of a snapshot status: only the members this project calls.
package unnamed;

public interface Store {
    SnapshotState getStatus();
}
