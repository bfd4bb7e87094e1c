// Stand-in for a LiveData observer: only the members this project calls.
package unnamed;

public interface DataObserver {
}
