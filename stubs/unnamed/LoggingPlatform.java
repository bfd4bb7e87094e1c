// Stand-in for the logging library: only the members this project calls.
package unnamed;

/** The logging platform; CLASS_NAMES lists the implementations tried in order. */
public abstract class LoggingPlatform {
    public static final String[] CLASS_NAMES = {
        "unnamed.AndroidPlatform",
        "com.google.common.flogger.backend.google.GooglePlatform",
        "com.google.common.flogger.backend.system.DefaultPlatform"
    };
}
