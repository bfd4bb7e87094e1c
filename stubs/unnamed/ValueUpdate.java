// Stand-in for a LiveData value posted to an observer: only the members this project calls.
package unnamed;

public final class ValueUpdate {
    public final Object value;

    public ValueUpdate(Object value) {
        this.value = value;
    }
}
