// Stand-in for an R8-merged AndroidX animator listener: only the members this project calls.
package unnamed;

import android.animation.AnimatorListenerAdapter;

/** An animator listener that holds its owner; the visibility hooks do nothing unless overridden. */
public class AnimatorCallback extends AnimatorListenerAdapter {
    public final Object owner;
    public final byte kind;

    public AnimatorCallback() {
        this(null, (byte) 0);
    }

    public AnimatorCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void restoreVisibility() {
    }

    public void suppress() {
    }

    public void showView() {
    }
}
