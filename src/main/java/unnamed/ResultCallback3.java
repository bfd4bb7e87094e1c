/*
 * Callback receiving either a result object on success or a Throwable on failure.
 */
package unnamed;

public interface ResultCallback3 {
    void onError(Throwable tr);

    void onSuccess(Object obj);
}
