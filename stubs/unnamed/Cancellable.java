// Stand-in for a cancellable operation: only the members this project calls.
package unnamed;

public interface Cancellable {
    void cancel();
}
