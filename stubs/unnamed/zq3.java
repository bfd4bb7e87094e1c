// Stand-in for a protobuf-lite schema factory of the short-named runtime: only the members this project calls.
package unnamed;

public interface zq3 {
    mr3 a(Class cls);

    boolean b(Class cls);
}
