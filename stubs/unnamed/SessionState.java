// Stand-in for the CameraX capture session repository: only the members this project calls.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class SessionState {
    public final Object lock = new Object();
    public final LinkedHashSet openSessions = new LinkedHashSet();
    public final LinkedHashSet activeSessions = new LinkedHashSet();
    public final LinkedHashSet closedSessions = new LinkedHashSet();
    public TaskExecutor listener;

    public final ArrayList snapshot() {
        ArrayList all = new ArrayList(this.openSessions);
        all.addAll(this.activeSessions);
        all.addAll(this.closedSessions);
        return all;
    }
}
