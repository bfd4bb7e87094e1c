// Stand-in for an observable value holder (LiveData subclass): only the members this project calls.
package unnamed;

public class ObservableValue extends androidx.lifecycle.b {
}
