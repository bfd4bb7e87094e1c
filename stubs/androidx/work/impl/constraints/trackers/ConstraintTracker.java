// Stand-in for WorkManager's constraint tracker: only the members this project calls.
package androidx.work.impl.constraints.trackers;

import java.util.List;

public abstract class ConstraintTracker {
    /** Told each time the tracked constraint changes. */
    public interface Listener {
        void onConstraintChanged(Object state);
    }

    public Object currentState;

    /** Hands the tracker's current state to each listener of the copied list. */
    public static void a(List listeners, ConstraintTracker tracker) {
        for (Object listener : listeners) {
            ((Listener) listener).onConstraintChanged(tracker.currentState);
        }
    }
}
