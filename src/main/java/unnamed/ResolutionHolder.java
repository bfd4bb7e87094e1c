/*
 * Mutable pair of a Size and an enabled flag. EMPTY is a shared instance with a null resolution
 * and the flag false; its fields are public and not final.
 */
package unnamed;

import android.util.Size;

public final class ResolutionHolder {
    public boolean enabled;
    public Size resolution;
    public static final ResolutionHolder EMPTY;

    static {
        final ResolutionHolder resolutionHolder = new ResolutionHolder();
        resolutionHolder.resolution = null;
        resolutionHolder.enabled = false;
        EMPTY = resolutionHolder;
    }
}
