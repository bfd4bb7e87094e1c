// Stand-in for androidx.work.ExistingPeriodicWorkPolicy: only the members this project calls.
package androidx.work;

/** CANCEL_AND_REENQUEUE: periodic work of that name is cancelled and the new request takes its place. */
public enum ExistingPeriodicWorkPolicy {
    CANCEL_AND_REENQUEUE
}
