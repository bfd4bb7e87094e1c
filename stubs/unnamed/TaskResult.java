// Stand-in for the Play services tasks library: only the members this project calls.
package unnamed;

public class TaskResult extends TaskSource {
}
