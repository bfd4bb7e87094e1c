/*
 * Listener for start, stop and reset notifications, none of which take arguments.
 */
package unnamed;

public interface Callbacks {

    void onStart();

    void onStop();

    void onReset();
}
