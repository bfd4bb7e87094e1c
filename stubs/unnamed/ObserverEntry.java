// Stand-in for AndroidX LiveData.ObserverWrapper: only the members this project calls.
package unnamed;

public class ObserverEntry {
    public final androidx.lifecycle.b owner;
    public final DataObserver observer;

    public ObserverEntry(androidx.lifecycle.b owner, DataObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }
}
