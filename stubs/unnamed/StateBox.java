// Stand-in for the coroutine job state holder of an incomplete state: only the members this project calls.
package unnamed;

public final class StateBox {
    public final Object state;

    public StateBox(Object state) {
        this.state = state;
    }
}
