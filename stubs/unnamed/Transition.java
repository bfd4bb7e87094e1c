// Stand-in for AndroidX Transition (its running state): only the members this project calls.
package unnamed;

import android.animation.Animator;

import java.util.ArrayList;

public class Transition {
    public final ArrayList<Animator> animators = new ArrayList<>();
    public ArrayList<LifecycleCallbacks2> listeners;
    public final ArrayList<TransitionCallback> callbacks = new ArrayList<>();

    public void removeListener(TransitionCallback callback) {
        callbacks.remove(callback);
    }

    public void removeCallback(TransitionCallback callback) {
        callbacks.remove(callback);
    }
}
