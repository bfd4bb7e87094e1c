// Stand-in for the event transport library: only the members this project calls.
package unnamed;

/** The billing logger's transport; failed is set when the transport could not be made. */
public final class TransportHolder {
    public Transport transport;
    public boolean failed;

    /** Sends nothing once setup failed. */
    public final void send(Object message) {
        if (this.failed) {
            return;
        }
        this.transport.send(message);
    }
}
