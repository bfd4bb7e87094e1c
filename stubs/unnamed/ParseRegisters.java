// Stand-in for the protobuf-lite decoder's scratch registers: only the members this project calls.
package unnamed;

public final class ParseRegisters {
}
