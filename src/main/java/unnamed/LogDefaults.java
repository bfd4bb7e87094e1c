/*
 * Holds a zero constant; loading the class also obtains a logger named after it.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class LogDefaults {
    public static final int NONE;

    static {
        NONE = 0;
        Logger.getLogger(LogDefaults.class.getName());
    }
}
