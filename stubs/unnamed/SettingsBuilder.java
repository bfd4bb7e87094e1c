// Stand-in for a protobuf-lite generated message builder: only the members this project calls.
package unnamed;

public final class SettingsBuilder extends DefaultInstanceBuilder {
    public SettingsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
