// Stand-in for OnLifecycle: only the members this project calls.
package unnamed;

public class OnLifecycle {
}
