// Stand-in for a no-argument action: only the members this project calls.
package unnamed;

public interface Action {
    void invoke();
}
