// Stand-in for protobuf-lite's decoder registers: only the members this project calls.
package unnamed;

public final class DecodeContext {
    public int tag;
    public int intValue;
    public Object value;
    public Object objectValue;
    public Object registry;
}
