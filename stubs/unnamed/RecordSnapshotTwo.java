// Stand-in for a logging record snapshot: only the members this project calls.
package unnamed;

public final class RecordSnapshotTwo {
    public String label;
}
