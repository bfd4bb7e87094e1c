// Stand-in for the coroutine job state markers: only the members this project calls.
package unnamed;

public abstract class JobStateMarkers {
    // A job completing that still waits for its children.
    public static final Object pendingState = new Object() {
        @Override
        public String toString() {
            // kotlinx's Symbol prints this name in angle brackets.
            return "COMPLETING_WAITING_CHILDREN";
        }
    };
}
