// Stand-in for the Play services vision client's logger: only the members this project calls.
package unnamed;

/** A log tag and the prefix put before each message (null for none). */
public final class LogConfig {
    public final String tag;
    public final String prefix;

    public LogConfig(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }
}
