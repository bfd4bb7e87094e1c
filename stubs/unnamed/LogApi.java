// Stand-in for the logging library: only the members this project calls.
package unnamed;

/** A log statement being built; log() writes it. */
public interface LogApi {
    void log();
}
