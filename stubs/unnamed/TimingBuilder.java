// Stand-in for a protobuf-lite generated message builder: only the members this project calls.
package unnamed;

public final class TimingBuilder extends DefaultInstanceBuilder {
    public TimingBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
