// Stand-in for the stopped store status: only the members this project calls.
package unnamed;

public final class StoppedState {
    /** The status of a store that runs nothing. */
    public static final SnapshotState STORE = new SnapshotState();
}
