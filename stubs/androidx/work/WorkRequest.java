// Stand-in for the WorkManager work request: only the members this project calls.
package androidx.work;

public abstract class WorkRequest {
}
