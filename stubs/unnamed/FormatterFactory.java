// Stand-in for the logging library's metadata formatters: only the members this project calls.
package unnamed;

import java.util.Set;

public final class FormatterFactory {
    /** A formatter that leaves out the given keys. */
    public static ContextFormatter create(Set skipped) {
        return new ContextFormatter(skipped);
    }
}
