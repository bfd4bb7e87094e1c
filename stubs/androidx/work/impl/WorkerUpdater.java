// Stand-in for androidx.work.impl.WorkerUpdater: only the members this project calls.
package androidx.work.impl;

import androidx.work.WorkRequest;
import androidx.work.impl.utils.futures.SettableFuture;

import unnamed.UnitFunction;

/**
 * Updates enqueued work in WorkManager's own database. This project's WorkManager keeps no such
 * database (it runs work in process), so there is nothing to update.
 */
public final class WorkerUpdater {
    private WorkerUpdater() {}

    /** Enqueues request as the unique work name, replacing what is there. */
    public static void a(WorkManagerImpl workManager, String name, OperationImpl operation,
            UnitFunction enqueueNew, WorkRequest request) {
        throw new UnsupportedOperationException("WorkManager's database is not part of this stand-in");
    }

    /** Updates the enqueued work request.id to request. */
    public static void b(SettableFuture future, WorkManagerImpl workManager, WorkRequest request) {
        throw new UnsupportedOperationException("WorkManager's database is not part of this stand-in");
    }
}
