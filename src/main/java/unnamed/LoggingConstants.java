/*
 * Exposes a constant 0 and asks for a logger named after this class when the class loads.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class LoggingConstants {
    public static final int VALUE;

    static {
        VALUE = 0;
        Logger.getLogger(LoggingConstants.class.getName());
    }
}
