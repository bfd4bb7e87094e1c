// Stand-in for the logging library's generated platform holder: only the members this project calls.
package unnamed;

public final class PlatformHolder {
    /** No platform is bundled, so the loader tries its default class names. */
    public static final LoggingPlatform instance = null;

    private PlatformHolder() {
    }
}
