// Stand-in for WorkManager's configuration: only the members this project calls.
package androidx.work;

public final class Configuration {
}
