// Stand-in for a pending logging event and the holder of its record: only the members this project calls.
package unnamed;

public final class PendingEvent {
    public Object record;
}
