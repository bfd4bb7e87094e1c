// Stand-in for the CameraX use case attach state: only the members this project calls.
package unnamed;

import java.util.List;

public final class UseCaseState {
    public final UseCaseData data;
    public final UseCaseSettings config;
    public final StreamSettings streamSettings;
    public final List captureTypes;
    public boolean attached;
    public boolean active;

    public UseCaseState(UseCaseData data, UseCaseSettings config, StreamSettings streamSettings, List captureTypes) {
        this.data = data;
        this.config = config;
        this.streamSettings = streamSettings;
        this.captureTypes = captureTypes;
    }
}
