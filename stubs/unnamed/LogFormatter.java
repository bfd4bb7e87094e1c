// Stand-in for the logging library: only the members this project calls.
package unnamed;

/** Formats a log record's context for output. */
public interface LogFormatter {
}
