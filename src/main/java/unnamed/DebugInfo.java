/*
 * Immutable record of how a measurement was derived. The map and lists are stored as passed, so a
 * caller that later changes them changes this record too.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/** What a measurement was computed from: signal source, method, metrics, candidate rates and notes. */
public class DebugInfo {
    public final String source;
    public final String method;
    public final Map metrics;
    public final List candidates;
    public final List notes;

    public DebugInfo(String source, String method, Map metrics, List candidates, List notes) {
        this.source = source;
        this.method = method;
        this.metrics = metrics;
        this.candidates = candidates;
        this.notes = notes;
    }
}
