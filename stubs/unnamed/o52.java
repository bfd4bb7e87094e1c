// Stand-in for a protobuf-lite schema factory lookup: only the members this project calls.
package unnamed;

public interface o52 {
    v52 d(Class type);

    boolean e(Class type);
}
