// Stand-in for StateModel: only the members this project calls.
package unnamed;

public class StateModel {
}
