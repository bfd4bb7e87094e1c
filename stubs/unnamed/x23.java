// Stand-in for protobuf-lite's Protobuf schema registry, in the short-named runtime Play services carries: only the members this project calls.
package unnamed;

public final class x23 {
    public static final x23 b = new x23();

    /** A message class's schema comes from its schema string, which is blanked here: none to give. */
    public MessageSchemaContract a(Class cls) {
        throw new UnsupportedOperationException("Message schema not available");
    }
}
