// Stand-in for the Play services telemetry log request: only the members this project calls.
package unnamed;

import java.util.List;

public final class UsageRequest {
    public final int apiVersion;
    public final List events;

    public UsageRequest(int apiVersion, List events) {
        this.apiVersion = apiVersion;
        this.events = events;
    }
}
