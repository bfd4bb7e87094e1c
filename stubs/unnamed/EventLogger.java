// Stand-in for the ML Kit usage logger: only the members this project calls.
package unnamed;

public interface EventLogger {
    void log(PriorityEvent event);
}
