// Stand-in for a protobuf-lite generated message builder: only the members this project calls.
package unnamed;

public final class SharedBuilder extends DefaultInstanceBuilder {
    public SharedBuilder(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
