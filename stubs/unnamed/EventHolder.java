// Stand-in for the ML Kit usage logger: only the members this project calls.
package unnamed;

/** The event a logged result carries, and the snapshot it was taken from. */
public class EventHolder {
    public EventRecord record;
    public Object snapshot;
}
