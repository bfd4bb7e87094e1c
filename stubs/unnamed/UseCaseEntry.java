// Stand-in for CameraX's attach info of one use case: only the members this project calls.
package unnamed;

import java.util.List;

public final class UseCaseEntry {
    public final UseCaseData data;
    public final UseCaseSettings settings;
    public final StreamSettings streamSettings;
    public final List captureTypes;
    public String name;
    public Class type;
    public boolean attached;
    public boolean active;

    public UseCaseEntry(UseCaseData data, UseCaseSettings settings, StreamSettings streamSettings, List captureTypes) {
        this.data = data;
        this.settings = settings;
        this.streamSettings = streamSettings;
        this.captureTypes = captureTypes;
    }
}
