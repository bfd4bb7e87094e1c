// Stand-in for AndroidX OneShotPreDrawListener: only the members this project calls.
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawRunner implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    private final View view;
    private ViewTreeObserver observer;
    private final Runnable action;

    private PreDrawRunner(View view, Runnable action) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = action;
    }

    /** Runs action once, just before the view's next draw. */
    public static PreDrawRunner add(View view, Runnable action) {
        // A null action is accepted here and fails only when the draw runs it, unlike AndroidX,
        // which throws NullPointerException in add.
        PreDrawRunner runner = new PreDrawRunner(view, action);
        view.getViewTreeObserver().addOnPreDrawListener(runner);
        view.addOnAttachStateChangeListener(runner);
        return runner;
    }

    @Override
    public boolean onPreDraw() {
        removeListener();
        action.run();
        return true;
    }

    private void removeListener() {
        if (observer.isAlive()) observer.removeOnPreDrawListener(this);
        else view.getViewTreeObserver().removeOnPreDrawListener(this);
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        observer = v.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        removeListener();
    }
}
