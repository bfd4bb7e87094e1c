// Stand-in for a callback set with each callback's executor: only the members this project calls.
package unnamed;

import android.util.ArrayMap;
import java.util.HashSet;

public final class CallbackSet {
    public final Object listeners = new HashSet();
    public final Object executors = new ArrayMap();
}
