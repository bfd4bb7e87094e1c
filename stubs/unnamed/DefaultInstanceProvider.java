// Stand-in for a protobuf-lite message builder (GeneratedMessageLite.Builder): only the members this project calls.
package unnamed;

public final class DefaultInstanceProvider {
    public final Object defaultInstance;

    public DefaultInstanceProvider(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    public DefaultInstanceProvider(Object defaultInstance, byte kind) {
        this.defaultInstance = defaultInstance;
    }
}
