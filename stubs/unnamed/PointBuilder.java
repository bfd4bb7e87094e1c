// Stand-in for a protobuf-lite message builder (GeneratedMessageLite.Builder): only the members this project calls.
package unnamed;

public final class PointBuilder {
    public final Object defaultInstance;

    public PointBuilder(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
