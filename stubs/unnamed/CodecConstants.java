// Stand-in for the logging library's shared metadata key: only the members this project calls.
package unnamed;

public final class CodecConstants {
    /** Single-valued: the codec a log record is written with. */
    public static final TypedKey DEFAULT_KEY = new TypedKey("codec", Object.class, false);

    private CodecConstants() {
    }
}
