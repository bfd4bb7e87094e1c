/*
 * Read access to an event's code, network profile and time in milliseconds.
 */
package unnamed;

public interface LogEventSource {
    int getEventCode();

    NetworkProfile getNetworkInfo();

    long getEventTimeMs();
}
