// Stand-in for the WorkManager implementation: only the members this project calls.
package androidx.work.impl;

public abstract class WorkManagerImpl {
}
