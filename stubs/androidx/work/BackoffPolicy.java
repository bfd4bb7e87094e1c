// Stand-in for androidx.work.BackoffPolicy: only the members this project calls.
package androidx.work;

/** How the wait before a retried run grows: EXPONENTIAL doubles it on each retry. */
public enum BackoffPolicy {
    /**
     * No LINEAR here, unlike WorkManager.
     */
    EXPONENTIAL
}
