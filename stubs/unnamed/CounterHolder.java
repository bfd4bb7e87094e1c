// Stand-in for the billing client's counter box: only the members this project calls.
package unnamed;

public final class CounterHolder {
    public int value;

    public CounterHolder(int value) {
        this.value = value;
    }
}
