// Stand-in for the AndroidX core view animation helpers: only the members this project calls.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Passes a view animation's start, end and cancel on to callbacks (onReset, onStart, onStop).
 * Subclasses hear onBegin and onFinished instead.
 */
public class ListenerAdapter extends AnimatorListenerAdapter {
    public final Callbacks callbacks;
    public final View view;

    public ListenerAdapter() {
        this(null, null);
    }

    public ListenerAdapter(Callbacks callbacks, View view) {
        this.callbacks = callbacks;
        this.view = view;
    }

    public void onBegin() {
    }

    public void onFinished() {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (this.callbacks != null) {
            this.callbacks.onReset();
        }
        onBegin();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.callbacks != null) {
            this.callbacks.onStart();
        }
        onFinished();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (this.callbacks != null) {
            this.callbacks.onStop();
        }
    }
}
