// Stand-in for the event transport default scheduler: only the members this project calls.
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class SurfaceRequestBundle {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime.DefaultScheduler");
    public BackendRegistry backendRegistry;
    public Executor workQueue;
}
