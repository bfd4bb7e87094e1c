// Stand-in for the event transport's upload destinations: only the members this project calls.
package unnamed;

public enum TransportDestinations {
    /** The Clearcut log upload endpoint. */
    CCT
}
