// Stand-in for the Health Connect changes-token response: only the members this project calls.
package unnamed;

public final class c01 {
    public final k11 proto;

    public c01(k11 proto) {
        this.proto = proto;
    }
}
