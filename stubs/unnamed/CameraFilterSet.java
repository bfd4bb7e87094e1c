// Stand-in for CameraX's camera selector: only the members this project calls.
package unnamed;

import java.util.LinkedHashSet;

public final class CameraFilterSet {
    public final LinkedHashSet filters;

    public CameraFilterSet(LinkedHashSet filters) {
        this.filters = filters;
    }
}
