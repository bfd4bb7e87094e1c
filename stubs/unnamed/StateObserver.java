// Stand-in for a camera state observer: only the members this project calls.
package unnamed;

public interface StateObserver {
    void onChanged(Object value);
}
