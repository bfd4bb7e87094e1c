// Stand-in for AndroidX Transition (its running state): only the members this project calls.
package unnamed;

import android.animation.Animator;

import java.util.ArrayList;

public class Transition {
    public final ArrayList<Animator> animators = new ArrayList<>();
    public ArrayList<LifecycleCallbacks2> listeners;
    public final ArrayList<Object> callbacks = new ArrayList<>();

    public void removeListener(Object callback) {
        callbacks.remove(callback);
    }
}
