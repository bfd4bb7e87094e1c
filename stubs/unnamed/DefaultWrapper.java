// Stand-in for a protobuf-lite message builder: only the members this project calls.
package unnamed;

public final class DefaultWrapper {
    public final GeneratedMessage defaultInstance;

    public DefaultWrapper(GeneratedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
