// Stand-in for an AppCompat action-mode animation listener (R8-merged): only the members this project calls.
package unnamed;

public final class ActionModeListener {
    public final Object owner;
    public final byte kind;

    public ActionModeListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
