// Stand-in for a protobuf-lite message type held in ConfigMessage's field: only the members this project calls.
package unnamed;

public final class mv1 {
}
