// Stand-in for the AndroidX fragment library's animation info of a special-effects operation (R8's short names): only the members this project calls.
package androidx.fragment.app;

public class d {
    public boolean completed;

    /** Marks the operation's animation effect complete. */
    public final void a() {
        this.completed = true;
    }
}
