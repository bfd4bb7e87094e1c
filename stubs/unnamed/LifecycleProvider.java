// Stand-in for an androidx.lifecycle.LifecycleOwner type: only the members this project calls.
package unnamed;

public interface LifecycleProvider extends LifecycleHolder {
}
