// Stand-in for AndroidX's consumed window insets holder: only the members this project calls.
package unnamed;

public final class InsetsSnapshot {
    public static final InsetsSnapshot EMPTY = new InsetsSnapshot();

    /** Nothing to prepare: insets are read from the platform as they come. */
    public final void initialize() {
    }
}
