// Stand-in for a protobuf-lite generated message builder: only the members this project calls.
package unnamed;

public final class tr1 extends DefaultInstanceBuilder {
    public tr1(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
