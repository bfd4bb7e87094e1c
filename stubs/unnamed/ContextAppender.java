// Stand-in for the logging library's key=value context appender: only the members this project calls.
package unnamed;

/** Writes " [CONTEXT key=value ..." to out; the caller closes it with " ]" once started. */
public final class ContextAppender extends WriteContext {
    public final StringBuilder out;
    public boolean started;

    public ContextAppender(StringBuilder out) {
        this.out = out;
    }

    public final void append(Object key, Object value) {
        if (!this.started) {
            this.out.append(" [CONTEXT");
            this.started = true;
        }
        this.out.append(' ').append(key).append('=').append(value);
    }
}
