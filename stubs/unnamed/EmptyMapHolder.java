// Stand-in for the Kotlin runtime's empty map: only the members this project calls.
package unnamed;

import java.util.Collections;
import java.util.Map;

public abstract class EmptyMapHolder {
    public static final Map EMPTY = Collections.emptyMap();
}
