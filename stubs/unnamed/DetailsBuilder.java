// Stand-in for a client-info details builder of the event encoders: only the members this project calls.
package unnamed;

public final class DetailsBuilder {
    public final byte kind;
    public final boolean flag;
    public VersionInfo version;

    public DetailsBuilder(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
