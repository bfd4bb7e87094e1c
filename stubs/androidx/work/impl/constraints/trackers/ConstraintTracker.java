// Stand-in for TODO: only the members this project calls.
package androidx.work.impl.constraints.trackers;

public class ConstraintTracker {
}
