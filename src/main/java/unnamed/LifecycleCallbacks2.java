/*
 * Lifecycle hooks plus a transition callback setter and a release call.
 */
package unnamed;

public interface LifecycleCallbacks2 {
    void onStart();

    void onStop();

    void onDestroy();

    void setCallback(Transition callback);

    void release();
}
