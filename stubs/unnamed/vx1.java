// Stand-in for a protobuf-lite generated message builder: only the members this project calls.
package unnamed;

public final class vx1 extends DefaultInstanceBuilder {
    public vx1(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
