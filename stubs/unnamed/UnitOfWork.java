// Stand-in for the event transport synchronization guard critical section: only the members this project calls.
package unnamed;

public interface UnitOfWork {
    Object compute();
}
