// Stand-in for the coroutine marker element of an undispatched run: only the members this project calls.
package unnamed;

public final class CoroutineIdKey implements Job {
    public static final CoroutineIdKey INSTANCE = new CoroutineIdKey();

    // The marker is its own key.
    @Override
    public Object getKey() {
        return this;
    }

    @Override
    public String toString() {
        return "UndispatchedMarker";
    }
}
