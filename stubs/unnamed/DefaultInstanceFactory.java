// Stand-in for a protobuf-lite message builder (GeneratedMessageLite.Builder): only the members this project calls.
package unnamed;

public final class DefaultInstanceFactory {
    public final Object defaultInstance;

    public DefaultInstanceFactory(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
