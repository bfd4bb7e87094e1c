// Stand-in for androidx.lifecycle.Lifecycle.Event.Companion: only the members this project calls.
package unnamed;

public final class LifecycleEventCompanion {
}
