/*
 * Forwards animation settings to a view's ViewPropertyAnimator while holding the view only through
 * a WeakReference. Every method reads the reference first and does nothing once the view has been
 * collected. View.animate() returns one animator per view, so values set through separate calls
 * combine into the same animation.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimator {
    public final WeakReference viewRef;

    public ViewAnimator(View view) {
        this.viewRef = new WeakReference(view);
    }

    public final void setAlpha(float value) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            // Setting a target value starts the property animation on the next frame by default.
            view.animate().alpha(value);
        }
    }

    public final void cancelAnimation() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration(long duration) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    public final void setAnimationListener(Callbacks callbacks) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            // Null clears any listener. Otherwise the callbacks are wrapped in a ListenerAdapter
            // together with the view.
            if (callbacks != null) {
                ListenerAdapter listener = new ListenerAdapter(callbacks, view);
                view.animate().setListener(listener);
            } else {
                view.animate().setListener(null);
            }
        }
    }

    public final void setTranslationY(float value) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().translationY(value);
        }
    }
}
