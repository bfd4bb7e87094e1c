// Stand-in for a protobuf-lite config message: only the members this project calls.
package unnamed;

public final class ConfigRecord {
}
