// Stand-in for the ML Kit model path lookup: only the members this project calls.
package unnamed;

/** Kind 3 supplies the remote model path of a scan logger; no remote model is downloaded here, so there is none. */
public final class ModelPathSupplier implements java.util.concurrent.Callable {
    public final ScanEventLogger owner;
    public final byte kind;

    public ModelPathSupplier(ScanEventLogger owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return null;
    }
}
