// Stand-in for a protobuf-lite generated message builder: only the members this project calls.
package unnamed;

public final class SettingsPanelBuilder extends DefaultInstanceBuilder {
    public SettingsPanelBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
