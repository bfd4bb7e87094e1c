package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shared cache whose entries drop out once their keys are no longer strongly reachable.
 */
public abstract class WeakMapCache {

    /**
     * Synchronized map whose keys are held weakly.
     */
    public static final Map cache = Collections.synchronizedMap(new WeakHashMap());

}
