// Stand-in for the event transport library: only the members this project calls.
package unnamed;

/** Sends one event; the stand-in transport uploads nothing anywhere. */
public interface Transport {
    void send(Object event);
}
