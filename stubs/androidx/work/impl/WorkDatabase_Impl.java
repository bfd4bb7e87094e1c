// Stand-in for the WorkManager Room database implementation: only the members this project calls.
package androidx.work.impl;

public abstract class WorkDatabase_Impl extends WorkDatabase {
}
