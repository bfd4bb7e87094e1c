// Stand-in for androidx.lifecycle.Lifecycle: only the members this project calls.
package unnamed;

public abstract class Lifecycle {
}
