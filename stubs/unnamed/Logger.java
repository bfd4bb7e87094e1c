// Stand-in for CameraX's use case logger: only the members this project calls.
package unnamed;

/** The logger handed to each use case's config state. */
public class Logger {
}
