// Stand-in for AndroidX Activity's result callback: only the members this project calls.
package unnamed;

public interface f2 {
    void o(Object result);
}
