// Stand-in for androidx.lifecycle.ViewModel: only the members this project calls.
package unnamed;

public abstract class StateModel {
}
