/*
 * Only stores the target given at construction; nothing else runs in this class.
 */
package unnamed;

/**
 * Passes cover changes on to the screen that edits the cover (target).
 */
public final class ActivityCallback implements OnChangeListener {
    public final Object target;

    public ActivityCallback(Object target) {
        this.target = target;
    }
}
