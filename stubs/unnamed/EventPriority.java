// Stand-in for the event transport library: only the members this project calls.
package unnamed;

public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
