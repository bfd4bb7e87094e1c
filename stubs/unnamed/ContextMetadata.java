// Stand-in for the logging library's combined scope and log-site metadata: only the members this project calls.
package unnamed;

import java.util.Collections;
import java.util.Set;

public abstract class ContextMetadata {
    public static final ContextMetadata EMPTY = new ContextMetadata() {
        @Override
        public int size() {
            return 0;
        }

        @Override
        public Set keys() {
            return Collections.EMPTY_SET;
        }

        @Override
        public void writeEntries(EntryWriter writer, WriteContext context) {
        }
    };

    public abstract int size();

    public abstract Set keys();

    public abstract void writeEntries(EntryWriter writer, WriteContext context);
}
