// Stand-in for androidx.work.WorkerParameters: only the members this project calls.
package androidx.work;

/** What WorkManager hands a worker it creates. */
public final class WorkerParameters {
    WorkerParameters() {}
}
