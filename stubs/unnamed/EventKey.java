// Stand-in for the ML Kit usage logger: only the members this project calls.
package unnamed;

/** The kind of event logged; events of one kind are throttled together. */
public enum EventKey {
}
