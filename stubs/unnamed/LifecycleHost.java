// Stand-in for LifecycleHost: only the members this project calls.
package unnamed;

public class LifecycleHost {
}
