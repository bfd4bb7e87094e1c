// Stand-in for a message type of the encoder registry: only the members this project calls.
package unnamed;

public final class StorageMetrics {
}
