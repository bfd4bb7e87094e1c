// Stand-in for WorkManager's constraint-tracking worker (workers run directly here; no constraint tracking wraps them): only the members this project calls.
package androidx.work.impl.workers;

import unnamed.CancellableJob;
import unnamed.ConstraintsMonitor;

public final class ConstraintTrackingWorker {
    /** The tracking job ends with the worker; nothing tracks constraints here. */
    public static void a(CancellableJob job) {
    }

    public static void b(ConstraintTrackingWorker worker) {
    }

    public static void c(ConstraintTrackingWorker worker, ConstraintsMonitor monitor) {
    }
}
