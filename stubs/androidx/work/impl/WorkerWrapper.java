// Stand-in for the WorkManager worker wrapper: only the members this project calls.
package androidx.work.impl;

public abstract class WorkerWrapper {
}
