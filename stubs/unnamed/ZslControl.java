// Stand-in for the CameraX zero-shutter-lag control: only the members this project calls.
package unnamed;

import java.util.ArrayDeque;

public final class ZslControl {
    public final ArrayDeque imageBuffer = new ArrayDeque();
}
