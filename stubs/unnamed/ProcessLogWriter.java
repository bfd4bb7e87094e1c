// Stand-in for the event-transport log writer (it holds its event store): only the members this project calls.
package unnamed;

public final class ProcessLogWriter {
    public Object store;
}
