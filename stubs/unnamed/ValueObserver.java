// Stand-in for a LiveData value observer: only the members this project calls.
package unnamed;

public interface ValueObserver {
    void onValue(Object value);
}
