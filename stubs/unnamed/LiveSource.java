// Stand-in for an androidx.lifecycle LiveData subclass: only the members this project calls.
package unnamed;

public class LiveSource extends androidx.lifecycle.b {
}
