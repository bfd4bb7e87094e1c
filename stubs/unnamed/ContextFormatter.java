// Stand-in for the logging library's metadata formatter: only the members this project calls.
package unnamed;

import java.util.Iterator;
import java.util.Set;

/** Writes each metadata entry whose key is not skipped as key=value into the ContextAppender. */
public final class ContextFormatter implements LogFormatter, EntryWriter {
    public final ContextFormatter delegate;
    public final Set skipped;

    public ContextFormatter(ContextFormatter delegate) {
        this.delegate = delegate;
        this.skipped = delegate.skipped;
    }

    ContextFormatter(Set skipped) {
        this.delegate = null;
        this.skipped = skipped;
    }

    @Override
    public final void write(TypedKey key, Object value, WriteContext context) {
        if (!this.skipped.contains(key)) {
            ((ContextAppender) context).append(key.label, value);
        }
    }

    @Override
    public final void writeAll(TypedKey key, Iterator values, WriteContext context) {
        while (values.hasNext()) {
            write(key, values.next(), context);
        }
    }
}
