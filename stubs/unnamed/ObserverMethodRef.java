// Stand-in for ObserverMethodRef: only the members this project calls.
package unnamed;

public class ObserverMethodRef {
}
