// Stand-in for the logging library's metadata formatter: only the members this project calls.
package unnamed;

public final class MetadataFormat {
    /** Read only to load the class; nothing hangs on the value. */
    public static final int STATE = 0;

    private MetadataFormat() {
    }
}
