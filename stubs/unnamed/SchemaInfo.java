// Stand-in for protobuf-lite's MessageInfo: only the members this project calls.
package unnamed;

public abstract class SchemaInfo {
    public int flags;
    public DefaultMessage defaultInstance;
}
