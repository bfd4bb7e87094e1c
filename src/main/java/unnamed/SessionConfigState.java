/*
 * Mutable holder for camera session setup: an optional session configuration, input configuration
 * and input surface, plus collections that start empty and, being final, are never replaced.
 * pendingSurfaces keeps insertion order and ignores duplicates.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class SessionConfigState {
    public SessionConfiguration sessionConfig;
    public InputConfiguration inputConfiguration;
    public SurfaceOutputConfig inputSurface;
    public final LinkedHashSet pendingSurfaces = new LinkedHashSet<>();
    public final CountedCaptureSurface captureCallbacks = new CountedCaptureSurface();
    public final ArrayList listA = new ArrayList<>();
    public final ArrayList listB = new ArrayList<>();
    public final ArrayList listC = new ArrayList<>();
}
