// Stand-in for AndroidX's view drag helper: only the members this project calls.
package unnamed;

public final class DragHelper {
    /**
     * Nothing here ever starts a settle, so there is never one to continue.
     */
    public boolean continueSettling() {
        return false;
    }

    /**
     * No settle animation is started here, so the caller has nothing to wait for.
     */
    public boolean settleCapturedViewAt(int left, int top) {
        // AndroidX throws IllegalStateException when this is called outside onViewReleased; this
        // stub makes no such check.
        return false;
    }
}
