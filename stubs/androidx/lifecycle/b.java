// Stand-in for androidx.lifecycle.LiveData (R8 name b): only the members this project calls.
package androidx.lifecycle;

import java.util.ArrayList;

/** A value holder and the observers registered on it. */
public class b {
    private Object value;
    protected final ArrayList<Object> observers = new ArrayList<>();

    /** The current value. */
    public Object d() {
        return value;
    }

    /** Adds an observer that stays until removed. */
    public void f(Object observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    /** Removes observer. */
    public void j(Object observer) {
        observers.remove(observer);
    }

    /** Sets the value. */
    public void k(Object value) {
        // Observers hear nothing here; LiveData's setValue also dispatches to active observers.
        this.value = value;
    }
}
