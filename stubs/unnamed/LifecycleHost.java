// Stand-in for androidx.lifecycle.LifecycleOwner (the type a registry is made for): only the members this project calls.
package unnamed;

public interface LifecycleHost {
}
