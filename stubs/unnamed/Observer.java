// Stand-in for Observer: only the members this project calls.
package unnamed;

public class Observer {
}
