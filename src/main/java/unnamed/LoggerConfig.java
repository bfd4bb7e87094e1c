/*
 * Holder that pairs a log level with a set of handlers and a formatter, and stores the given
 * references as they are.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LoggerConfig {
    public final Level level;
    public final Set handlers;
    public final LogFormatter formatter;

    public LoggerConfig(Level level, Set set, LogFormatter logFormatter) {
        this.level = level;
        this.handlers = set;
        this.formatter = logFormatter;
    }
}
