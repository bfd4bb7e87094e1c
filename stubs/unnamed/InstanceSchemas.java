// Stand-in for a protobuf-lite schema-support holder: only the members this project calls.
package unnamed;

public final class InstanceSchemas {
    public static final int STATE = 0;
}
