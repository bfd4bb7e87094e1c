// Stand-in for a camera session's pending release (done once the release finished): only the members this project calls.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReleaseSignal {
    public final AtomicBoolean done = new AtomicBoolean();
}
