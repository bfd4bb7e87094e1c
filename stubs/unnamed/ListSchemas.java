// Stand-in for a protobuf-lite schema-support holder: only the members this project calls.
package unnamed;

public final class ListSchemas {
    public static final int STATE = 0;
}
