// Stand-in for the event transport library: only the members this project calls.
package unnamed;

import java.util.HashMap;

public abstract class EventDataBuilder {
    public final HashMap<String, String> metadata = new HashMap<>();

    public final EventDataBuilder addMetadata(String name, String value) {
        this.metadata.put(name, value);
        return this;
    }

    public abstract EventData build();
}
