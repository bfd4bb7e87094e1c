// Stand-in for the JSON data encoder config: only the members this project calls.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EncoderConfig {
    public final Map objectHandlers = new HashMap();
    public final Map valueHandlers = new HashMap();
    public Object fallbackHandler;
    public boolean ignoreNullValues;
}
