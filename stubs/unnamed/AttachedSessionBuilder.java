// Stand-in for CameraX's session-config validating builder: only the members this project calls.
package unnamed;

import java.util.ArrayList;

public final class AttachedSessionBuilder {
    public final ArrayList useCases = new ArrayList();

    public final void addUseCase(Object sessionConfig) {
        this.useCases.add(sessionConfig);
    }
}
