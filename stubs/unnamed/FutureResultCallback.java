// Stand-in for the AndroidX concurrent-futures library: only the members this project calls.
package unnamed;

/** Told once a future completes: its value, or why it failed. */
public interface FutureResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable failure);
}
