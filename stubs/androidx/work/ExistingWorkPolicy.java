// Stand-in for androidx.work.ExistingWorkPolicy: only the members this project calls.
package androidx.work;

/** KEEP: while unique work of that name is pending or running, a new request is dropped. */
public enum ExistingWorkPolicy {
    KEEP
}
