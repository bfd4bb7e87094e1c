// Stand-in for LifecycleEventCompanion: only the members this project calls.
package unnamed;

public class LifecycleEventCompanion {
}
