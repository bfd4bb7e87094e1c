// Stand-in for AndroidX Lifecycle's creation extras: only the members this project calls.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra values handed to a view model factory, by key. */
public class ExtrasBundle {
    public final Map values = new LinkedHashMap();
}
