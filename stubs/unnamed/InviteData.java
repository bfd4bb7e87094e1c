// Stand-in for CameraX's camera factory view that the camera executor sizes its pool from: only the members this project calls.
package unnamed;

import java.util.ArrayList;

public final class InviteData {
    /** The available camera ids. */
    public final ArrayList entries;

    public InviteData(ArrayList entries) {
        this.entries = entries;
    }
}
