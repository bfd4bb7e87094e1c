// Stand-in for the event transport's delivery priority: only the members this project calls.
package unnamed;

/** In the transport's own order. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
