// Stand-in for EmptyActivityLifecycleCallbacks: only the members this project calls.
package unnamed;

public class EmptyActivityLifecycleCallbacks {
}
