// Stand-in for the event transport's event store configuration: only the members this project calls.
package unnamed;

public final class StoreLimits {
    public final int loadBatchSize;

    public StoreLimits(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }
}
