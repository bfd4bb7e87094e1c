// Stand-in for androidx.lifecycle.LifecycleRegistry (R8 name a): only the members this project calls.
package androidx.lifecycle;

import unnamed.LifecycleEvent;
import unnamed.LifecycleHost;
import unnamed.LifecycleState;

/** The lifecycle state of its owner, moved by the events handed to it. */
public class a extends unnamed.Lifecycle {
    public final LifecycleHost owner;
    public LifecycleState state = LifecycleState.INITIALIZED;

    public a(LifecycleHost owner) {
        this.owner = owner;
    }

    /** Moves to the state event leads to. */
    public void e(LifecycleEvent event) {
        // Only the state moves; LifecycleRegistry also moves its observers along.
        state = event.getTargetState();
    }
}
