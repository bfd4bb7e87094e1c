/*
 * ObserverEntry subclass that passes owner and observer to its parent and adds nothing.
 */
package unnamed;

public final class ViewModelHolder extends ObserverEntry {
    public ViewModelHolder(androidx.lifecycle.b owner, DataObserver observer) {
        super(owner, observer);
    }
}
