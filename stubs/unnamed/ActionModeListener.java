// Stand-in for an AppCompat action-mode animation listener (R8-merged): only the members this project calls.
package unnamed;

/** Listens to the action-mode popup's fade-in; it holds its owner and acts on no event. */
public final class ActionModeListener implements Callbacks {
    public final Object owner;
    public final byte kind;

    public ActionModeListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override public void onStart() {
    }

    @Override public void onStop() {
    }

    @Override public void onReset() {
    }
}
