// Stand-in for the logging library's Android platform: only the members this project calls.
package unnamed;

public final class AndroidPlatform extends LoggingPlatform {
}
