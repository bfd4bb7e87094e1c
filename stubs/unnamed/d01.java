// Stand-in for the Health Connect changes response: only the members this project calls.
package unnamed;

public final class d01 {
    public final i21 proto;

    public d01(i21 proto) {
        this.proto = proto;
    }
}
