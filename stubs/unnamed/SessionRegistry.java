// Stand-in for the CameraX capture session repository of closing sessions: only the members this project calls.
package unnamed;

import java.util.LinkedHashSet;

public final class SessionRegistry {
    public final Object lock = new Object();
    public final LinkedHashSet closingSessions = new LinkedHashSet();
    /** The sessions opened through this registry and not yet closed. */
    public final LinkedHashSet observers = new LinkedHashSet();

    /** A closed session leaves the closing set. */
    public void unregister(Observer session) {
        synchronized (lock) {
            closingSessions.remove(session);
        }
    }
}
