// Stand-in for the logging library's Android logger: only the members this project calls.
package unnamed;

public final class AndroidLogger {
}
