// Stand-in for an AndroidX LiveData subclass: only the members this project calls.
package unnamed;

public class LiveSource extends androidx.lifecycle.b {
}
