// Stand-in for AndroidX TransitionListenerAdapter (R8-merged listener base): only the members this project calls.
package unnamed;

/** Transition callbacks; each does nothing unless a subclass overrides it. */
public abstract class TransitionCallback {
    public void onTransitionStart() {
    }

    public void onTransitionEnd(Transition transition) {
    }

    public void onTransitionCancel() {
    }

    public void onTransitionResume() {
    }

    public void pauseTransition() {
    }

    public void finishTransition(Transition transition) {
    }

    public void removeFromOverlay() {
    }

    public void removeEntries() {
    }

    public void accept(Transition transition) {
    }

    public void onStarted() {
    }

    public void onEnded(ie1 transition) {
    }
}
