// Stand-in for the event transport's event store and synchronization guard (merged by R8): only the members this project calls.
package unnamed;

public class StoreHandle {
}
