// Stand-in for a reactive observer's error callback: only the members this project calls.
package unnamed;

public interface ErrorListener {
    void onError(Throwable error);
}
