// Stand-in for a type the adapter registry is configured for: only the members this project calls.
package unnamed;

public final class ByteUtils {
}
