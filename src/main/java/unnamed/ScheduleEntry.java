/*
 * Groups a Settings2 source, a list of items, a Policy and a label. The fields are final, but the
 * list is kept exactly as passed in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ScheduleEntry {
    public static final int NONE = 0;
    public final Settings2 source;
    public final List items;
    public final Policy policy;
    public final String label;

    public ScheduleEntry(Settings2 settings2, List list, Policy policy, String string) {
        this.source = settings2;
        this.items = list;
        this.policy = policy;
        this.label = string;
    }

    static {
        Collections.unmodifiableList(new ArrayList());
    }
}
