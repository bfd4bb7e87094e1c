// Stand-in for a timed camera event: only the members this project calls.
package unnamed;

public final class TimeEvent {
    public int timestamp;
}
