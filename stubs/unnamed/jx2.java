// Stand-in for the protobuf-lite runtime Play services carries: only the members this project calls.
package unnamed;

/** A generated message: its unknown fields, whether it is still mutable, and its per-method hook i. */
public abstract class jx2 implements kq2 {
    public h53 zzc = new h53();
    public boolean mutable = true;

    /** Runs the generated method numbered n (4 new instance, 5 new builder). */
    public abstract Object i(int n);

    public final boolean h() {
        return this.mutable;
    }

    public final void e() {
        this.mutable = false;
    }
}
