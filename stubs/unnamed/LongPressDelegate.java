// Stand-in for AppCompat's forwarding listener: only the members this project calls.
package unnamed;

import android.view.View;

/** Forwards a long press on a view to a popup: M is the view, P is set once forwarding starts. */
public abstract class LongPressDelegate {
    public final View M;
    public boolean P;
    public Runnable disallowIntercept;
    public Runnable triggerLongPress;

    public LongPressDelegate(View view) {
        this.M = view;
    }

    /** Drops the pending press runnables. */
    public final void a() {
        if (this.triggerLongPress != null) {
            this.M.removeCallbacks(this.triggerLongPress);
        }
        if (this.disallowIntercept != null) {
            this.M.removeCallbacks(this.disallowIntercept);
        }
    }

    /** Starts forwarding; true when it did. */
    public abstract boolean c();
}
