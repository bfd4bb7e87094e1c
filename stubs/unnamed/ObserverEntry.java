// Stand-in for ObserverEntry: only the members this project calls.
package unnamed;

public class ObserverEntry {
}
