// Stand-in for BackEventListener: only the members this project calls.
package unnamed;

public class BackEventListener {
}
