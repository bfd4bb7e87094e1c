// Stand-in for BackCallback: only the members this project calls.
package unnamed;

public class BackCallback {
}
