// Stand-in for TODO: only the members this project calls.
package androidx.work.impl.workers;

public class ConstraintTrackingWorker {
}
