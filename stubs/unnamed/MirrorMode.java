// Stand-in for CameraX's read-only config: only the members this project calls.
package unnamed;

import java.util.Set;

public interface MirrorMode {
    Set listOptions();

    Object retrieveOption(ConfigOption option);

    Object getPriority(ConfigOption option);

    void addListener(TaskDispatcher listener);
}
