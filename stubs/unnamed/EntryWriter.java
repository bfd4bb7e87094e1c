// Stand-in for the logging library's metadata writer: only the members this project calls.
package unnamed;

/** Receives metadata entries: single values, or all values of a repeated key. */
public interface EntryWriter {
    void write(TypedKey key, Object value, WriteContext context);

    void writeAll(TypedKey key, java.util.Iterator values, WriteContext context);
}
