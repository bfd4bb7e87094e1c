// Stand-in for the AndroidX fragment library's special-effects operation (R8's short names): only the members this project calls.
package androidx.fragment.app;

public class x {
    /** The state the fragment's view takes when the operation ends. */
    public int a;
    public boolean canceled;

    /** Cancels the operation. */
    public final void a() {
        this.canceled = true;
    }
}
