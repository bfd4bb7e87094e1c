// Stand-in for a protobuf-lite message builder: only the members this project calls.
package unnamed;

public final class EntriesBuilder {
    public final LiteMessage defaultInstance;

    public EntriesBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
